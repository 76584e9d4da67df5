/*
 * Writes Saveable objects into SharedPreferences by queuing each save on the main thread, where
 * the object writes its own keys under a prefix and the edit is then applied.
 */
package com.weltaza.weltaza.services;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.weltaza.weltaza.abilities.Saveable;

public class SharedPreferencesService {

    private SharedPreferences sharedPreferences;
    private Handler handler;

    public SharedPreferencesService(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void save(Saveable saveable, String keyPrefix) {
        // save returns before anything is written; the lambda holds the saveable reference, so
        // changes made to it before the posted task runs are included in the save.
        handler.post(() -> {
            SharedPreferences.Editor editor = this.sharedPreferences.edit();
            saveable.saveTo(editor, keyPrefix);
            editor.apply();
        });
    }
}
