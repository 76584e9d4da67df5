package com.weltaza.weltaza.abilities;

import android.content.SharedPreferences;

/**
 * A value that writes itself to SharedPreferences under a key prefix and builds a new instance
 * from what was stored there.
 */
public abstract class Saveable<T> {
    public abstract void saveTo(SharedPreferences.Editor editor, String keyPrefix);

    public abstract T loadFrom(SharedPreferences sharedPreferences, String keyPrefix);
}
