/*
 * Holds up to four campaign values, set through CampaignBuilder and fixed once built, and turns
 * them into a React Native map for JS; a value never set stays null and is dropped from that map.
 */
package com.weltaza.weltaza.react.domain;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/**
 * The utm_ parameters of a link that started the app.
 */
public class Campaign {
    private final String medium;
    private final String source;
    private final String content;
    private final String name;

    /**
     * Copies the builder's fields, so changing or reusing the builder afterwards does not alter
     * this Campaign.
     */
    private Campaign(CampaignBuilder builder) {
        this.medium = builder.medium;
        this.source = builder.source;
        this.content = builder.content;
        this.name = builder.name;
    }

    /** The parameters under their utm_ names; a missing one is left out. */
    WritableMap toWritableMap() {
        WritableMap map = Arguments.createMap();
        if (medium != null) {
            map.putString("utm_medium", medium);
        }
        if (source != null) {
            map.putString("utm_source", source);
        }
        if (content != null) {
            map.putString("utm_content", content);
        }
        // The name goes out under utm_campaign, not under a key built from the field name; for
        // example medium "email" with name "spring" gives {utm_medium: email, utm_campaign:
        // spring}.
        if (name != null) {
            map.putString("utm_campaign", name);
        }
        return map;
    }

    /**
     * Each with* call overwrites its field and returns the same builder, so calls chain and the
     * last value set wins.
     */
    public static class CampaignBuilder {
        private String medium;
        private String source;
        private String content;
        private String name;

        public CampaignBuilder withMedium(String medium) {
            this.medium = medium;
            return this;
        }

        public CampaignBuilder withSource(String source) {
            this.source = source;
            return this;
        }

        public CampaignBuilder withContent(String content) {
            this.content = content;
            return this;
        }

        public CampaignBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public Campaign build() {
            return new Campaign(this);
        }
    }
}
