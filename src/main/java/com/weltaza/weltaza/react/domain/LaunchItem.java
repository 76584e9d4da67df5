package com.weltaza.weltaza.react.domain;

import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.weltaza.weltaza.utils.DeepLinkingParser;

/**
 * What the app was started with: a supported link and the ids that DeepLinkingParser reads from it.
 */
public class LaunchItem {
    private final String url;
    private final String path;
    private final String offerId;
    private final String venueId;
    private final String marketId;
    private final String loopId;
    private final Campaign campaign;

    private LaunchItem(String url, DeepLinkingParser parser) {
        this.url = url;
        this.path = parser.extractPath(Uri.parse(url));
        this.offerId = parser.extractOfferID(url);
        this.venueId = parser.extractVenueID(url);
        this.marketId = parser.extractMarketID(url);
        this.loopId = parser.extractLoopID(url);
        this.campaign = parser.extractCampaign(url);
    }

    /**
     * The launch item of an intent that views a supported link, or null.
     */
    public static LaunchItem fromIntent(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data == null) {
            return null;
        }
        DeepLinkingParser parser = new DeepLinkingParser();
        String url = data.toString();
        return parser.isSupported(url) ? new LaunchItem(url, parser) : null;
    }

    /** The link and each id found in it, as JS reads them; an id not found is left out. */
    public WritableMap toWritableMap() {
        WritableMap map = Arguments.createMap();
        map.putString("url", url);
        putIfFound(map, "path", path);
        putIfFound(map, "offerId", offerId);
        putIfFound(map, "venueId", venueId);
        putIfFound(map, "marketId", marketId);
        putIfFound(map, "loopId", loopId);
        if (campaign != null) {
            map.putMap("campaign", campaign.toWritableMap());
        }
        return map;
    }

    private static void putIfFound(WritableMap map, String key, String value) {
        if (value != null) {
            map.putString(key, value);
        }
    }
}
