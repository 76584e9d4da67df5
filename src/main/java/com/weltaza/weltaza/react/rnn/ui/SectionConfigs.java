/*
 * Keeps the "mixed_home_content" section of a React Native config map and reads parts of it.
 * getCollectionConfig wraps the entry for a key, or null, in a CollectionConfig.
 * featuredLoopConfig walks defaults, then tags, then featured, and returns null when any level is
 * missing.
 */
package com.weltaza.weltaza.react.rnn.ui;

import com.facebook.react.bridge.ReadableMap;

class SectionConfigs {

    private ReadableMap configs = null;

    SectionConfigs(ReadableMap configs) {
        if (null != configs && configs.hasKey("mixed_home_content")) {
            // Any exception while reading leaves configs null, so both getters then act as if the
            // section were absent.
            try {
                this.configs = configs.getMap("mixed_home_content");
            } catch (Exception e) {
                this.configs = null;
            }
        }
    }

    public CollectionConfig getCollectionConfig(String key) {
        ReadableMap config = null;
        if (null != configs && configs.hasKey(key)) {
            config = configs.getMap(key);
        }
        return new CollectionConfig(config);
    }

    public ReadableMap featuredLoopConfig() {
        if (null != configs && configs.hasKey("defaults")) {
            ReadableMap defaults = configs.getMap("defaults");
            if (!defaults.hasKey("tags")) {
                return null;
            }
            ReadableMap tags = defaults.getMap("tags");
            if (tags.hasKey("featured")) {
                return tags.getMap("featured");
            }
        }

        return null;
    }
}
