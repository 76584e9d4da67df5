/*
 * Bridges the SDK client to React Native under the module name LMGRNClient. On initialize it
 * subscribes to the SDK event bus and re-emits selected analytics events to JavaScript as device
 * events. It also registers on the default EventBus so it can forward rewards-screen events. Its
 * React methods pass identity, profile traits and location filters to the SDK client, with
 * parseJsTraits turning a JavaScript trait map into a Profile.
 */
package com.weltaza.weltaza.react.domain.lmg;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.weltaza.weltaza.eventbus.RewardsScreenShownEvent;
import com.weltaza.weltaza.utils.DateUtil;
import com.welbeto.WelbeTo;
import com.welbeto.SuccessOrFailureCompletable;
import com.welbeto.common.bus.EventBusUtil;
import com.welbeto.common.bus.events.AnalyticsEvent;
import com.welbeto.common.bus.events.BusinessViewedAnalyticsEvent;
import com.welbeto.common.bus.events.CollectionViewedAnalyticsEvent;
import com.welbeto.common.bus.events.OfferBookmarkedAnalyticsEvent;
import com.welbeto.common.bus.events.OfferSharedAnalyticsEvent;
import com.welbeto.common.bus.events.OfferStateChangedAnalyticsEvent;
import com.welbeto.common.bus.events.OfferViewedAnalyticsEvent;
import com.welbeto.common.contentfilter.ContentFilter;
import com.welbeto.common.model.LatLng;
import com.welbeto.domain.data.Gender;
import com.welbeto.domain.data.Profile;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LMGRNClient extends ReactContextBaseJavaModule {

    /**
     * Fetched from the React context on an event path and reused afterwards.
     */
    private DeviceEventManagerModule.RCTDeviceEventEmitter emitter;
    private EventBus eventBus = EventBus.getDefault();

    public LMGRNClient(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void initialize() {
        super.initialize();

        // The emitter is fetched again on every analytics event. Each recognised type maps to a
        // fixed JavaScript event name, and OfferStateChangedAnalyticsEvent goes out as Offer
        // Redeemed. Shared and bookmarked events carry no payload, and any other AnalyticsEvent
        // subclass is ignored.
        EventBusUtil.subscribe(WelbeTo.client().eventBus(), this, AnalyticsEvent.class, event -> {
            emitter = getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);

            WritableMap map = Arguments.createMap();

            if (event instanceof CollectionViewedAnalyticsEvent) {
                map.putString("loopId", ((CollectionViewedAnalyticsEvent) event).getCollectionId());

                emitter.emit("Collection Viewed", map);
            } else if (event instanceof OfferViewedAnalyticsEvent) {
                map.putString("offerId", ((OfferViewedAnalyticsEvent) event).getOfferId());

                emitter.emit("Offer Viewed", map);
            } else if (event instanceof BusinessViewedAnalyticsEvent) {
                map.putString("businessId", ((BusinessViewedAnalyticsEvent) event).getBusinessId());

                emitter.emit("Business Viewed", map);
            } else if (event instanceof OfferStateChangedAnalyticsEvent) {
                map.putString("offerId", ((OfferStateChangedAnalyticsEvent) event).getOfferId());

                emitter.emit("Offer Redeemed", map);
            } else if (event instanceof OfferSharedAnalyticsEvent) {
                emitter.emit("Offer Shared", null);
            } else if (event instanceof OfferBookmarkedAnalyticsEvent) {
                emitter.emit("Offer Bookmarked", null);
            }
        });

        // The guard skips a second register call if initialize runs again while this module is
        // still registered, which EventBus would otherwise reject.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Subscribe
    public void event(RewardsScreenShownEvent event) {
        // The emitter is otherwise only set once an analytics event has arrived
        if (emitter == null) {
            emitter = getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        }
        WritableMap map = Arguments.createMap();
        map.putString("screenName", event.screenName);
        emitter.emit("Rewards Screen Shown", map);
    }

    @Override
    public String getName() {
        return "LMGRNClient";
    }

    /**
     * With no trait map, the user is identified by id and device token alone; otherwise the map is
     * parsed into a Profile carrying the same id.
     */
    @ReactMethod
    public void identify(String id, String deviceToken, ReadableMap map) {
        if (map == null) {
            WelbeTo.client().identify(id, deviceToken);
        } else {
            WelbeTo.client().identifyWithTraits(id, deviceToken, parseJsTraits(map, id));
        }
    }

    /**
     * The id comes from the map's id key when present and otherwise stays null. The promise
     * resolves true on success and rejects with the SDK error on failure; a cancellation leaves it
     * unsettled.
     */
    @ReactMethod
    public void updateTraits(ReadableMap readableMap, final Promise promise) throws Exception {
        String id = null;
        if (readableMap.hasKey("id")) {
            id = readableMap.getString("id");
        }

        Profile profile = parseJsTraits(readableMap, id);

        WelbeTo.client().updateUserTraits(profile, new SuccessOrFailureCompletable() {
            @Override
            public void onSuccess() {
                promise.resolve(true);
            }

            @Override
            public void onError(Throwable throwable) {
                promise.reject(throwable);
            }

            @Override
            public void onCanceled() {
                // UNUSED
            }
        });
    }

    /**
     * Logs the SDK user out, and nothing is reported back to JavaScript.
     */
    @ReactMethod
    public void resetIdentity() {
        WelbeTo.client().logout();
    }

    /**
     * Builds a fresh ContentFilter holding only a circular geo area and hands it to the client.
     */
    @ReactMethod
    public void setViewingLocation(Double latitude, Double longitude, Double radius) {
        WelbeTo.client().setContentFilter(new ContentFilter.Builder()
                .setContextGeoArea(latitude, longitude, radius)
                .build());
    }

    /**
     * Each bounds entry is a [longitude, latitude] pair, so index 1 becomes the latitude and index
     * 0 the longitude. For example, [-0.12, 51.5] yields LatLng(51.5, -0.12). The polygon, with
     * the centre as the ordering point, goes into a fresh filter.
     */
    @ReactMethod
    public void setViewingArea(Double centreLat, Double centreLng, ReadableArray mapBounds) {
        ArrayList<LatLng> geoArea = new ArrayList<>();
        for (int i = 0; i < mapBounds.size(); i++) {
            ReadableArray point = mapBounds.getArray(i);

            geoArea.add(new LatLng(point.getDouble(1), point.getDouble(0)));
        }

        LatLng[] pointsArray = geoArea.toArray(new LatLng[geoArea.size()]);

        WelbeTo.client().setContentFilter(new ContentFilter.Builder()
                .setOrderingPoint(centreLat, centreLng)
                .setContextGeoArea(pointsArray)
                .build());
    }

    /**
     * Starts from a builder of the client's current filter, so only the ordering point changes.
     */
    @ReactMethod
    public void setOrderingPoint(Double lat, Double lng) {
        ContentFilter.Builder builder = WelbeTo.client().getContentFilter().builder();
        builder.setOrderingPoint(lat, lng);

        WelbeTo.client().setContentFilter(builder.build());
    }

    /**
     * Takes name, email, gender and birthday out of the map returned by toHashMap, and the
     * remaining entries other than id become free-form traits. A non-string value under one of
     * those four keys fails its cast with a ClassCastException.
     */
    @SuppressWarnings("ConstantConditions")
    private Profile parseJsTraits(ReadableMap readableMap, String id) {
        HashMap<String, Object> map = readableMap.toHashMap();

        String name = (String) map.remove("name");
        String email = (String) map.remove("email");
        String genderStr = (String) map.remove("gender");
        String birthdayStr = (String) map.remove("birthday");

        // Parse the 'gender'
        Gender gender;
        // Matching is exact and case-sensitive: female, male, and unknown, which maps to Other. A
        // missing or unrecognised value such as Female falls back to PreferNotToSay.
        if (genderStr == null) {
            gender = Gender.PreferNotToSay;
        } else {
            if (genderStr.equals("female")) {
                gender = Gender.Female;
            } else if (genderStr.equals("male")) {
                gender = Gender.Male;
            } else if (genderStr.equals("unknown")) {
                gender = Gender.Other;
            } else {
                gender = Gender.PreferNotToSay;
            }
        }

        // Build the initial profile
        Profile.Builder builder = new Profile.Builder(id)
                .email(email)
                .name(name)
                .gender(gender);

        // Parse the 'birthday'
        if (birthdayStr != null) {
            // A null result from the parser leaves the birthday unset instead of failing the whole
            // profile.
            Date birthday = DateUtil.fromServerDateUTC(birthdayStr);
            if (birthday != null) {
                // Converts to the SDK's own Date type through the millisecond timestamp.
                builder.birthday(new com.welbeto.domain.data.Date(birthday.getTime()));
            }
        }

        // Put the rest into the traits Map
        map.remove("id");
        // Any key not consumed above passes through to the SDK unchanged as a trait.
        builder.traits(map);

        return builder.build();
    }
}
