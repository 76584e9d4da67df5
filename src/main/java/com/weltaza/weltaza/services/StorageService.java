/*
 * Loads stored device settings and publishes them through the static Registry.
 */
package com.weltaza.weltaza.services;

import android.content.SharedPreferences;

import com.weltaza.weltaza.WeltaZaApp;
import com.weltaza.weltaza.data.entities.DeviceSettings;
import com.weltaza.weltaza.utils.Registry;

public class StorageService {

    public StorageService() {
    }

    public synchronized void loadAll() {
        // Requires a WeltaZaApp to be registered beforehand; otherwise get returns null and this
        // line throws.
        SharedPreferences sharedPreferences = Registry.get(WeltaZaApp.class).getSharedPreferences();
        // Starts from builder defaults, then loadFrom reads keys with an empty prefix; if the
        // result is Saveable and Registry has a SharedPreferencesService, registering also queues
        // a save of it.
        Registry.register(DeviceSettings.class,DeviceSettings.builder().build().loadFrom(sharedPreferences,""));
    }
}
