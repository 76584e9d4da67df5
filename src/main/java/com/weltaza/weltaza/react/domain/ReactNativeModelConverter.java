/*
 * Translates between SDK models and React Native bridge values. Collections and GPS coordinates
 * are written out as WritableMap and WritableArray values. An incoming branding map takes the
 * other direction: recursive walks over maps and arrays first copy it into a JSONObject, and its
 * fields are then read one by one into a CollectionBranding. Going through JSON lets a missing key
 * and an explicit null both come back as null via optStringOrNull.
 */
package com.weltaza.weltaza.react.domain;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.weltaza.weltaza.data.entities.GpsCoordinate;
import com.weltaza.weltaza.utils.Logger;
import com.welbeto.domain.data.Collection;
import com.welbeto.ui.collection.CollectionBranding;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts SDK models into React Native maps and parses React Native maps into SDK models
 *
 */

public class ReactNativeModelConverter {

    /**
     * Keeps the input order, one map per collection, and an empty list gives an empty array.
     */
    public static WritableArray convertCollections(List<? extends Collection> data) {
        WritableArray result = Arguments.createArray();
        for (Collection collection : data) {
            result.pushMap(convertCollection(collection));
        }

        return result;
    }

    /**
     * Exports only six string fields, and the icon key carries the small icon variant.
     */
    static WritableMap convertCollection(Collection collection) {
        WritableMap result = Arguments.createMap();
        result.putString("id", collection.getId());
        result.putString("image", collection.getImage());
        result.putString("icon", collection.getIconSmall());
        result.putString("name", collection.getName());
        result.putString("shortName", collection.getShortName());
        result.putString("slug", collection.getSlug());

        return result;
    }

    /**
     * Coordinates go out as doubles, with latitude under lat and longitude under lng.
     */
    static WritableMap convertGpsCoordinate(GpsCoordinate data) {
        WritableMap result = Arguments.createMap();
        result.putDouble("lat", data.latitude());
        result.putDouble("lng", data.longitude());

        return result;
    }

    /**
     * Keys are renamed on the way in: name becomes title, backgroundUrl becomes background,
     * actionUrl becomes ctaUrl, desc becomes description and logoUrl becomes logo. If the JSON
     * conversion throws, the error is logged and null is returned.
     */
    public static CollectionBranding parseCollectionBranding(ReadableMap map) {
        JSONObject json;

        try {
            json = convertMapToJson(map);
        } catch (JSONException e) {
            Logger.error(e, "RNModelParser");
            return null;
        }

        return new CollectionBranding.Builder()
                .title(optStringOrNull(json, "name"))
                .background(optStringOrNull(json, "backgroundUrl"))
                .ctaUrl(optStringOrNull(json, "actionUrl"))
                .description(optStringOrNull(json, "desc"))
                .logo(optStringOrNull(json, "logoUrl"))
                .build();
    }

    /**
     * isNull is true both for an absent key and for JSONObject.NULL, so either case yields null.
     * Any other value goes through optString, which gives numbers and booleans in their string
     * form.
     */
    private static String optStringOrNull(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    /**
     * Walks the keys and copies each value according to its bridge type, recursing into nested
     * maps and arrays. Number values are always read as doubles, so 3 arrives as 3.0, and
     * optStringOrNull would then return "3.0".
     */
    private static JSONObject convertMapToJson(ReadableMap readableMap) throws JSONException {
        JSONObject object = new JSONObject();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                // Explicit nulls are stored as JSONObject.NULL, so the key stays present and
                // isNull still reports it.
                case Null:
                    object.put(key, JSONObject.NULL);
                    break;
                case Boolean:
                    object.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    object.put(key, readableMap.getDouble(key));
                    break;
                case String:
                    object.put(key, readableMap.getString(key));
                    break;
                case Map:
                    object.put(key, convertMapToJson(readableMap.getMap(key)));
                    break;
                case Array:
                    object.put(key, convertArrayToJson(readableMap.getArray(key)));
                    break;
            }
        }
        return object;
    }

    /**
     * Copies elements by index in order. There is no Null case, so null elements are not added:
     * for [1, null, "a"] the result is [1.0, "a"].
     */
    private static JSONArray convertArrayToJson(ReadableArray readableArray) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Boolean:
                    array.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    array.put(readableArray.getDouble(i));
                    break;
                case String:
                    array.put(readableArray.getString(i));
                    break;
                case Map:
                    array.put(convertMapToJson(readableArray.getMap(i)));
                    break;
                case Array:
                    array.put(convertArrayToJson(readableArray.getArray(i)));
                    break;
            }
        }
        return array;
    }
}
