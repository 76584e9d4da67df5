package com.weltaza.weltaza.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.weltaza.weltaza.data.entities.DeviceSettings;
import com.weltaza.weltaza.utils.Registry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesServiceTest {
    @Test
    public void deviceSettingsRegisteredAreSavedAndLoadedBack() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        Registry.sharedPreferencesService = new SharedPreferencesService(preferences);
        DeviceSettings settings = DeviceSettings.builder()
                .isPushEnabled(false)
                .isLocationEnabled(false)
                .hasSeenMessageSeeingClosestMarket(true)
                .build();

        Registry.register(DeviceSettings.class, settings);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(settings, Registry.get(DeviceSettings.class));
        assertEquals(settings, DeviceSettings.builder().build().loadFrom(preferences, ""));
    }
}
