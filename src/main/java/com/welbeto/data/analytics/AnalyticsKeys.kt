/*
 * Holds the key names and schema URIs used to build analytics events, plus two ways to turn a
 * ShareMethod into the text an event carries.
 */
package com.welbeto.data.analytics

import com.welbeto.common.bus.events.ShareMethod

const val EVENT = "event"

const val SESSION = "session"

const val ID = "id"

const val PROPERTIES = "properties"

const val BUSINESS_ID = "businessId"

const val OFFER_ID = "offerId"

const val COLLECTION_ID = "collectionId"

const val LOCATION_IDS = "locationIds"

const val SHARE_METHOD = "shareMethod"

const val ORDERING_GEO_POINT_LATITUDE = "orderingGeoPointLatitude"

const val ORDERING_GEO_POINT_LONGITUDE = "orderingGeoPointLongitude"

/**
 * Each schema is an Iglu URI naming a self-describing JSON context; its last segment is the schema
 * version, so changing it points events at another schema.
 */
const val GEOLOCATION_CONTEXT_SCHEMA =
    "iglu:com.snowplowanalytics.snowplow/geolocation_context/jsonschema/1-1-0"

const val CONTENT_GEOCONTEXT_SCHEMA =
    "iglu:com.welbeto.sdk.contexts/content_geocontext/jsonschema/1-0-0"

const val WEB_PAGE_SCHEMA =
    "iglu:com.snowplowanalytics.snowplow/web_page/jsonschema/1-0-0"

const val CONTENT_CLIENTCONTEXT_SCHEMA =
    "iglu:com.welbeto.sdk.contexts/content_clientcontext/jsonschema/1-0-1"

const val LATITUDE = "latitude"

const val LONGITUDE = "longitude"

const val LATITUDE_LONGITUDE_ACCURACY = "latitudeLongitudeAccuracy"

const val TIMESTAMP = "timestamp"

const val INTEGRATION_WRITE_KEY = "integrationWriteKey"

const val SESSION_TOKEN = "sessionToken"

const val SDK_NAME = "sdkName"

const val SDK_VERSION = "sdkVersion"

const val API_VERSION = "apiVersion"

/**
 * The when has no else branch, so adding a ShareMethod entry fails to compile until it gets a
 * string here.
 */
fun ShareMethod.shareMethodToString() = when (this) {
    ShareMethod.Facebook -> "facebook"
    ShareMethod.Twitter -> "twitter"
    ShareMethod.Email -> "email"
    ShareMethod.SMS -> "sms"
    ShareMethod.Copy -> "copy"
    ShareMethod.Unknown -> "unknown"
}

/**
 * Its method lowercases the entry's name, so a new entry gets a string with no code change, unlike
 * the extension above.
 */
object AnalyticsKeys {
    /**
     * The share channel as events carry it, such as "facebook" or "unknown".
     */
    fun shareMethodToString(shareMethod: ShareMethod): String = shareMethod.name.lowercase()
}
