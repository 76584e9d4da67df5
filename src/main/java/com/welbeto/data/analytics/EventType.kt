package com.welbeto.data.analytics

/**
 * Analytics event types emitted by the SDK, each with its Iglu schema name and version and its
 * event name. Use [schemaUri] to build the full Iglu schema URI.
 */
enum class EventType(
    val schemaName: String,
    val schemaVersion: String,
    val event: String,
) {
    /**
     * Each entry's schemaName and schemaVersion feed schemaUri. For example, BusinessCalled gives
     * iglu:com.welbeto.sdk/business_called/jsonschema/2-0-0. Changing either value changes
     * the URI built for that type, and every entry needs all three values.
     */
    SDKInitialized("sdk_initialized", "1-0-0", "SDK Initialized"),
    BusinessCalled("business_called", "2-0-0", "Business Called"),
    BusinessShared("business_shared", "2-0-0", "Business Shared"),
    BusinessViewed("business_viewed", "2-0-0", "Business Viewed"),
    BusinessShown("business_shown", "2-0-0", "Business Shown"),
    BusinessWebsiteVisited("business_website_visited", "2-0-0", "Business Website Visited"),
    CollectionViewed("collection_viewed", "1-0-0", "Collection Viewed"),
    CollectionsListed("collections_listed", "1-0-0", "Collections Listed"),
    OfferShared("offer_shared", "2-0-0", "Offer Shared"),
    OfferShown("offer_shown", "2-0-0", "Offer Shown"),
    OfferCardSwiped("offer_card_swiped", "2-0-0", "Offer Card Swiped"),
    OfferStateChangeError("offer_state_change_error", "2-0-0", "Offer State Change Error"),
    OfferViewed("offer_viewed", "2-0-0", "Offer Viewed"),
    SessionError("session_error", "1-0-0", "Session Error");

    /** Full Iglu schema URI of the event. */
    val schemaUri: String
        get() = "iglu:com.welbeto.sdk/$schemaName/jsonschema/$schemaVersion"
}
