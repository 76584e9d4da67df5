package com.weltaza.weltaza.react.rnn.ui;

import com.facebook.react.bridge.ReadableMap;

/**
 * One collection's entry of the "mixed_home_content" map; null when the entry is absent.
 */
class CollectionConfig {

    private final ReadableMap config;

    CollectionConfig(ReadableMap config) {
        this.config = config;
    }
}
