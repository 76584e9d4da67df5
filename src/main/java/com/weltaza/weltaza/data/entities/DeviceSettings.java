package com.weltaza.weltaza.data.entities;

import android.content.SharedPreferences;

import com.weltaza.weltaza.abilities.Saveable;

public abstract class DeviceSettings extends Saveable<DeviceSettings> {
    /**
     * Starts from defaults so build() never fails for a missing property. Location and push are
     * on; cache clearing and the closest-market message are off.
     */
    public static Builder builder() {
        return new AutoValue_DeviceSettings.Builder()
                .isLocationEnabled(true)
                .isPushEnabled(true)
                .shouldClearVolleyCache(false)
                .hasSeenMessageSeeingClosestMarket(false);
    }

    public abstract boolean isPushEnabled();
    public abstract boolean isLocationEnabled();
    public abstract boolean shouldClearVolleyCache();
    public abstract boolean hasSeenMessageSeeingClosestMarket();

    public abstract static class Builder {
        public abstract Builder isPushEnabled(boolean isPushEnabled);
        public abstract Builder isLocationEnabled(boolean isLocationEnabled);
        public abstract Builder shouldClearVolleyCache(boolean shouldClearVolleyCache);
        public abstract Builder hasSeenMessageSeeingClosestMarket(boolean hasSeenMessageSeeingClosestMarket);
        public abstract DeviceSettings build();
    }

    private static final String GCM_PREFIX = "gcm.";

    private static final String PUSH_ENABLED_FLAG = "pushNotify";
    private static final String UPGRADED_FLAG = "isUpgraded";
    private static final String CLEAR_CACHE_FLAG = "shouldClearVolleyCache";
    private static final String LOCATION_ENABLED_FLAG = "deviceLocationEnabled";
    private static final String SEEN_CLOSEST_MARKET_FLAG
            = "hasSeenMessageSeeingClosestMarket";

    /**
     * Stored without keyPrefix or "gcm.", unlike every other key here.
     */
    private static final String OLD_PUSH_ENABLED_FLAG = "profile.pushNTFY";

    @Override
    public void saveTo(SharedPreferences.Editor editor, String keyPrefix) {
        // Every key sits under keyPrefix + "gcm.". For example, the prefix "user." gives
        // "user.gcm.pushNotify".
        String prefix = keyPrefix + GCM_PREFIX;
        editor.putBoolean(prefix + PUSH_ENABLED_FLAG, isPushEnabled());
        // Always written as true. loadFrom checks only whether this key exists, never its value.
        editor.putBoolean(prefix + UPGRADED_FLAG, true);
        editor.putBoolean(prefix + CLEAR_CACHE_FLAG, shouldClearVolleyCache());
        editor.putBoolean(prefix + LOCATION_ENABLED_FLAG, isLocationEnabled());
        editor.putBoolean(prefix + SEEN_CLOSEST_MARKET_FLAG, hasSeenMessageSeeingClosestMarket());
    }

    /**
     * Returns a new instance built from the stored values. The receiver's own values are not used.
     */
    public DeviceSettings loadFrom(SharedPreferences sharedPrefs, String keyPrefix) {
        String prefix = keyPrefix + GCM_PREFIX;
        Builder builder = DeviceSettings.builder();
        builder.isLocationEnabled(sharedPrefs.getBoolean(prefix + LOCATION_ENABLED_FLAG, true));
        // A missing key here defaults to true, while builder() defaults this and the
        // closest-market flag to false.
        builder.shouldClearVolleyCache(sharedPrefs.getBoolean(prefix + CLEAR_CACHE_FLAG, true));
        builder.hasSeenMessageSeeingClosestMarket(sharedPrefs.getBoolean(
                prefix + SEEN_CLOSEST_MARKET_FLAG, true));

        // Whether or not the upgrade flag has been set before, which has ramifications on push
        // notification settings.
        boolean upgraded = sharedPrefs.contains(prefix + UPGRADED_FLAG);

        // If the upgrade key is absent, the old push value is used when present; otherwise the
        // stored push value is read.
        if (!upgraded && sharedPrefs.contains(OLD_PUSH_ENABLED_FLAG)) {
            // If the settings were not yet upgraded, but the old value of the setting for push
            // notifications is lying around we need to use that value as the new setting
            builder.isPushEnabled(sharedPrefs.getBoolean(OLD_PUSH_ENABLED_FLAG, true));
        } else {
            // Already upgraded or no old flag, so use the new flag as the value to set.
            builder.isPushEnabled(sharedPrefs.getBoolean(prefix + PUSH_ENABLED_FLAG, true));
        }
        return builder.build();
    }
}
