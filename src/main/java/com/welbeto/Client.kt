package com.welbeto

import android.content.Context
import androidx.annotation.Keep
import com.welbeto.common.bus.EventBus
import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.common.model.RedemptionAudienceConfig
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.LocationListRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams
import com.welbeto.listener.ClientAuthenticationListener
import com.welbeto.listener.ClientLocationListener
import com.welbeto.listener.ClientNavigationListener
import com.welbeto.provider.DataProvider
import com.welbeto.redemption.RedemptionController

/**
 * Entry point for SDK operations.
 */
@Keep
interface Client {
    /**
     * Content filter used by the client.
     */
    var contentFilter: ContentFilter?

    /**
     * Listener for events related to authentication states.
     */
    var authenticationListener: ClientAuthenticationListener?

    /**
     * Listener for events related to navigation from components the SDK is displaying.
     */
    var navigationListener: ClientNavigationListener?

    /**
     * Listener for requesting events related to location and location permissions.
     */
    var locationListener: ClientLocationListener?

    /**
     * Sets the audience required for redemption.
     */
    fun setRedemptionAudience(config: RedemptionAudienceConfig)

    /**
     * Has no default body, so every Client implementation must provide it.
     */
    fun requestLocationPermissions()

    fun hasUserDefinedLocation() : Boolean
    /**
     * Returns true if offer bookmarking is not disabled in the client configuration.
     */
    fun isOfferBookmarkingEnabled(): Boolean {
        // True for VerifiedOnly as well as Enabled, because only Disabled is excluded. Code that
        // must tell the two apart reads offerBookmarkingStatus directly. The value is re-read from
        // configuration() on every call. Before WelbeTo.init fills it in, the Configuration
        // default is Disabled.
        return configuration().offerBookmarkingStatus != OfferBookmarkingConfig.Disabled
    }

    /**
     * Enrolls the user into rewards.
     *
     * @param offerId the offer id to associate this rewards enrollment with
     * @param businessId the business id to associate this rewards enrollment with
     * @param locationIds ids of the locations this enrollment is associated with
     * @param completable callback that is triggered when enrolling completes
     * @return A [Cancelable][Cancellable] instance to cancel pending work
     */
    fun joinRewards(offerId: String, businessId: String, locationIds: Array<String>, completable: Completable<in Boolean>) : Cancellable

    /**
     * Bookmarks or unbookmarks an offer.
     *
     * @param offerId the offer id to be associated with this bookmark request
     * @param businessId the business id to be associated with this bookmark request
     * @param isBookmarked true indicates the user is bookmarking the offer, false
     * indicates it is unbookmarking the offer
     * @param locationIds the ids of the locations that that this offer is attached to
     * @param completable completable callback
     */
    fun bookmark(offerId: String, businessId: String, isBookmarked: Boolean, locationIds: Array<String>, completable: Completable<in Boolean>)

    /**
     * Sets the offer bookmarking behaviour.
     *
     * @param config the bookmarking behaviour to enable for this client.
     */
    fun setOfferBookmarkingEnabled(config: OfferBookmarkingConfig)

    /**
     * Returns the current client settings.
     *
     * @return The current client settings
     */
    fun configuration(): Configuration

    /**
     * Identifies the user with the given external id.
     *
     * @param externalId an userId identifier from a backend
     * @param hmac a hmac hash of the user id
     * @param completable completable callback
     */
    fun identify(externalId: String, hmac: String?, completable: SuccessOrFailureCompletable?)

    /**
     * Identifies the user with the given external id.
     *
     * @param externalId an userId identifier from a backend
     * @param hmac a hmac hash of the user id
     */
    fun identify(externalId: String, hmac: String?) {
        // This overload passes a null completable, so the caller gets no report of success,
        // cancellation or failure. Use the three-argument form when the outcome matters.
        identify(externalId, hmac, null)
    }

    /**
     * Updates the data for a user with the given profile.
     *
     * @param profile user profile information
     * @param completable completable callback
     */
    fun updateUserTraits(profile: Profile, completable: SuccessOrFailureCompletable?)

    /**
     * Updates the data for a user with the given profile.
     *
     * @param profile user profile information
     */
    fun updateUserTraits(profile: Profile) {
        // This overload passes a null completable, so the caller never learns whether the update
        // succeeded, failed or was cancelled.
        updateUserTraits(profile, null)
    }

    /**
     * Identifies a user with the given external id and traits.
     *
     * @param externalId an userId identifier from a backend
     * @param hmac a hmac hash of the user id
     * @param profile user profile information
     * @param completable completable callback
     */
    fun identifyWithTraits(externalId: String, hmac: String?, profile: Profile, completable: SuccessOrFailureCompletable?)

    /**
     * Identifies a user with the given external id and traits.
     *
     * @param externalId an userId identifier from a backend
     * @param hmac a hmac hash of the user id
     * @param profile user profile information
     */
    fun identifyWithTraits(externalId: String, hmac: String?, profile: Profile) {
        // This overload passes a null completable, so the outcome is not reported. A caller that
        // must wait for identification uses the four-argument form.
        identifyWithTraits(externalId, hmac, profile, null)
    }

    /**
     * Logs the user out.
     */
    fun logout()

    /**
     * Fetches location details.
     *
     * @param params details request parameters
     * @param completable callback that returns [Location] details via onResult(com.welbeto.domain.data.Location),
     * or onError(java.lang.Throwable) if the request failed.
     * @return A [Cancelable][Cancellable] instance to cancel pending work.
     */
    fun location(params: DetailsRequestParams, completable: Completable<in Location>): Cancellable

    /**
     * Fetches offer details.
     *
     * @param params details request parameters
     * @param completable callback that returns an offer via onResult(com.welbeto.domain.data.Offer), or
     * onError(java.lang.Throwable) if the request failed.
     * @return A [Cancelable][Cancellable] instance to cancel pending work.
     */
    fun offerDetails(params: DetailsRequestParams, completable: Completable<in Offer>): Cancellable

    /**
     * Fetches a list of offers by location ids.
     *
     * @param params the ids of the locations to fetch offers for
     * @param completable callback that returns a list of offers via onResult(java.util.List), or
     * onError(java.lang.Throwable) if the request failed.
     * @return A [Cancelable][Cancellable] instance to cancel pending work.
     */
    fun offersByLocation(params: OffersByLocationListRequestParams, completable: Completable<in List<Offer>>): Cancellable

    /**
     * Fetches a business.
     *
     * @param params business request parameters
     * @param completable callback that returns a business via onResult(com.welbeto.domain.data.Business), or
     * onError(java.lang.Throwable) if the request failed.
     * @return A [Cancelable][Cancellable] instance to cancel pending work.
     */
    fun business(params: DetailsRequestParams, completable: Completable<in Business>): Cancellable

    /**
     * Fetches a collection.
     *
     * @param params collection request parameters
     * @param completable callback that returns a collection via onResult(com.welbeto.domain.data.Collection), or
     * onError(java.lang.Throwable) if the request failed.
     * @return A [Cancelable][Cancellable] instance to cancel pending work.
     */
    fun collection(params: DetailsRequestParams, completable: Completable<in Collection>): Cancellable

    //region Paging List getters

    /**
     * Provides offers that meet the specified search criteria.
     */
    fun searchOffers(): DataProvider<Business, BusinessListRequestParams>

    /**
     * Provides a list of locations with data for the specified search bounding box.
     */
    fun locationsForBounds(): DataProvider<Location, LocationListRequestParams>

    /**
     * Provides a list of businesses.
     */
    fun businesses(): DataProvider<Business, BusinessListRequestParams>

    /**
     * Provides a list of collections.
     */
    fun collections(): DataProvider<Collection, CollectionListRequestParams>

    /**
     * Provides a list of businesses within a given collection.
     */
    fun collectionBusinesses(): DataProvider<Business, CollectionContentsListRequestParams>

    // endregion

    /**
     * Begins a redemption request.
     *
     * @param offerId the id of the specific offer to redeem
     * @param businessId the id of the specific business to redeem
     * @param locationId the id of the location this user is verifying for redemption
     * @return An instance to cancel or confirm the redemption
     */
    fun redeem(offerId: String, businessId: String, locationId: String) : RedemptionController

    // region SDK Identity APIs

    /**
     * Fetches the current user session.
     *
     * @param completable callback that returns user session data via onResult(com.welbeto.domain.data.Session), or
     * onError() if the request failed.
     * @return A [Cancelable][Cancellable] instance to cancel pending work.
     */
    fun getSession(completable: Completable<in Session>) : Cancellable

    /**
     * Fetches the user profile.
     *
     * @param completable callback that returns user profile information via onResult(com.welbeto.domain.data.Profile), or
     * onError() if the request failed.
     * @return A [Cancelable][Cancellable] instance to cancel pending work.
     */
    fun getUserProfile(completable: Completable<in Profile?>) : Cancellable

    /**
     * Returns the SDK event bus.
     *
     * @return The shared SDK EventBus.
     */
    fun eventBus() : EventBus

    /**
     * Returns the application context that the SDK was initialized with.
     *
     * @return The application context supplied to the SDK when it was initialized.
     */
    fun appContext() : Context?

    // endregion

}
