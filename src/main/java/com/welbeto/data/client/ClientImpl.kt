/*
 * Implements Client by building key-value storages, data sources and use-case groups, tying them
 * together in a ServiceLocator, and forwarding each public call to a use case through
 * UseCaseRunner.dispatcher or the launch helpers. Every data source and use-case group is lazy,
 * but constructing `repository` reads four of the lazy data sources, so those are created along
 * with the object. contentFilter is shared state. Its setter posts a ContentFilterChangedEvent and
 * persists the value. Paged providers and detail requests read the current value. authenticate
 * starts a session refresh and then restores the stored filter through the same setter.
 */
package com.welbeto.data.client

import android.content.Context
import com.welbeto.Cancellable
import com.welbeto.Client
import com.welbeto.Completable
import com.welbeto.Configuration
import com.welbeto.SuccessOrFailureCompletable
import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.events.ContentFilterChangedEvent
import com.welbeto.common.bus.events.PendingOfferBookmarkChangeEvent
import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.common.model.RedemptionAudienceConfig
import com.welbeto.common.utils.debounceUseCase
import com.welbeto.data.redemption4.RedemptionRepository as RedemptionAudienceDataSource
import com.welbeto.data.location.DeviceLocationProvider as DeviceLocationDataSource
import com.welbeto.data.filter.applyOrderingPoint
import com.welbeto.data.graphql.ApiConfig
import com.welbeto.data.identity.IdentifySessionUseCase
import com.welbeto.data.identity.IdentifyUserUseCase
import com.welbeto.data.paging.PagedDataProvider
import com.welbeto.data.provider.BusinessUseCases
import com.welbeto.data.provider.CallbackCompletable
import com.welbeto.data.provider.LocationUseCases
import com.welbeto.data.provider.OfferUseCases
import com.welbeto.data.provider.RedemptionUseCases
import com.welbeto.data.provider.RepositoryUseCases
import com.welbeto.data.provider.ServiceLocator
import com.welbeto.data.provider.UseCaseRunner
import com.welbeto.data.provider.launch
import com.welbeto.data.provider.launchDefaultOnMain
import com.welbeto.data.provider.launchWithResultOnMain
import com.welbeto.data.redemption2.RedemptionStateRepository
import com.welbeto.data.redemption3.RedemptionControllerImpl
import com.welbeto.data.redemption3.RedemptionControllerImpl2
import com.welbeto.data.redemption.RedemptionServiceFactory
import com.welbeto.data.repository.BusinessDataSource
import com.welbeto.data.repository.ContentFilterDataSource
import com.welbeto.data.repository.OfferDataSource
import com.welbeto.data.repository.SessionDataSource
import com.welbeto.data.session2.RefreshOrCreateSessionUseCase
import com.welbeto.data.session3.SessionRepositoryImpl
import com.welbeto.data.session3.SessionStoreFactory
import com.welbeto.data.business.BusinessDataSourceImpl
import com.welbeto.data.business.BusinessRepository
import com.welbeto.data.apollo.ApolloBusinessRemoteApi
import com.welbeto.data.offers.OfferRepository
import com.welbeto.data.offers.OfferSourceFactory
import com.welbeto.data.offer2.OfferRepositoryImpl
import com.welbeto.data.profile.ProfileRepositoryImpl
import com.welbeto.data.profile.ProfileSourceSelector
import com.welbeto.data.userprofile.UserProfileRepository
import com.welbeto.data.profilestorage.ProfileUserStore
import com.welbeto.data.cache.CacheRepository
import com.welbeto.data.cache.LocalSourceProvider
import com.welbeto.data.geoarea2.KeyValueGeoAreaRepository
import com.welbeto.data.location4.DeviceLocationRepository
import com.welbeto.data.location4.LocationStoreSelector
import com.welbeto.data.location6.FusedLocationProvider
import com.welbeto.data.location6.DeviceLocationSource as SensorLocationProvider
import com.welbeto.data.locationcache2.DeviceLocationCache
import com.welbeto.data.location3.DefaultPlaceRepository
import com.welbeto.data.location5.LocationRepositoryImpl
import com.welbeto.data.store.DefaultLocationRepository
import com.welbeto.data.store.LocationStoreFactory
import com.welbeto.data.collection.CollectionRepositoryImpl
import com.welbeto.data.collection.CollectionStoreFactory
import com.welbeto.data.collections.CollectionRepository
import com.welbeto.data.sessionstorage.SessionStore as KeyValueStorageAdapter
import com.welbeto.data.keyvalue.PreferencesStorageFactory as ProfileStorageFactory
import com.welbeto.data.keyvalue.SessionStorageFactory
import com.welbeto.data.keyvalue.MemoryStorageFactory as SettingsStorageFactory
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.Profile
import com.welbeto.domain.data.Session
import com.welbeto.domain.data.params.BookmarkOfferParams
import com.welbeto.domain.data.params.BusinessListRequestParams
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.CollectionListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.data.params.JoinRewardsParams
import com.welbeto.domain.data.params.LocationListRequestParams
import com.welbeto.domain.data.params.OffersByLocationListRequestParams
import com.welbeto.domain.repository.ProfileRepository
import com.welbeto.listener.ClientAuthenticationListener
import com.welbeto.listener.ClientLocationListener
import com.welbeto.listener.ClientNavigationListener
import com.welbeto.localdata.storage.KeyValueStorage
import com.welbeto.provider.DataProvider
import com.welbeto.redemption.RedemptionController
import java.lang.ref.WeakReference

class ClientImpl(
    context: Context,
    private val configuration: Configuration,
    private val eventBus: EventBus,
) : Client {
    // region Private properties
    private var apiKey: String? = null
    /**
     * Held weakly so the client does not keep the Context alive; appContext() returns null once it
     * has been collected.
     */
    val appContextReference: WeakReference<Context> = WeakReference(context)

    // region Repositories
    private val sessionStorage: KeyValueStorage =
        context.let { SessionStorageFactory().createStorage(it) }
    /**
     * profileStorage and settingsStorage are only used, wrapped in KeyValueStorageAdapter, by the
     * session store factory, while sessionStorage feeds the profile user store and the geo-area
     * store.
     */
    private val profileStorage: KeyValueStorage = context.let { ProfileStorageFactory().createStorage(it) }
    private val settingsStorage: KeyValueStorage = context.let { SettingsStorageFactory().createStorage(it) }

    /**
     * The bookmarking status is read from configuration only when this is first built;
     * setOfferBookmarkingEnabled overrides it afterwards through offerBookmarkingConfig.
     */
    private val offerBookmarkingRepository: OfferDataSource by lazy {
        OfferRepository(
            OfferSourceFactory(
                com.welbeto.data.offer.OfferRepository(),
                OfferRepositoryImpl(eventBus),
                configuration.offerBookmarkingStatus
            )
        )
    }

    /**
     * Built from the auth API client plus the two adapted storages; first accessed while
     * `repository` is constructed.
     */
    private val sessionRepository: SessionDataSource by lazy {
        SessionRepositoryImpl(
            SessionStoreFactory(
                com.welbeto.data.remotesession.SessionRepositoryImpl(
                    ApiConfig.getAuthClient()
                ),
                KeyValueStorageAdapter(profileStorage),
                KeyValueStorageAdapter(settingsStorage)
            )
        )
    }

    /**
     * Shares configuration.offerBookmarkingStatus with the offer source, and
     * setOfferBookmarkingEnabled keeps the two in step.
     */
    private val collectionBookmarkRepository: BusinessDataSource by lazy {
        BusinessDataSourceImpl(
            BusinessRepository(
                ApolloBusinessRemoteApi(ApiConfig.getApiClient()),
                com.welbeto.data.business2.BusinessRepository(eventBus),
                configuration.offerBookmarkingStatus
            )
        )
    }

    /**
     * Reads profiles through UserProfileRepository or a store backed by sessionStorage, as
     * ProfileSourceSelector decides.
     */
    private val profileRepository: ProfileRepository by lazy {
        ProfileRepositoryImpl(
            ProfileSourceSelector(
                UserProfileRepository(),
                ProfileUserStore(sessionStorage)
            )
        )
    }

    /**
     * Starts with configuration.redemptionAudience; setRedemptionAudience replaces audienceConfig
     * later.
     */
    private val redemptionAudienceRepository: RedemptionAudienceDataSource by lazy {
        com.welbeto.data.redemption.RedemptionRepository(
            RedemptionServiceFactory(
                RedemptionStateRepository(),
                configuration.redemptionAudience
            )
        )
    }

    /**
     * Content-filter storage is cached over a geo-area store in sessionStorage; the ServiceLocator
     * exposes it as keyCache and keyStore.
     */
    private val locationRepository: ContentFilterDataSource by lazy {
        CacheRepository(LocalSourceProvider(KeyValueGeoAreaRepository(sessionStorage)))
    }

    /**
     * This and the use-case groups below take `repository`, which is declared after them. They
     * must stay lazy: an eager initializer here would run before `repository` is assigned and
     * would receive null.
     */
    private val redemptionRepository by lazy {
        RedemptionUseCases(
            repository,
            redemptionAudienceRepository,
            eventBus,
        )
    }

    /**
     * Device location comes from the fused provider wrapped as a sensor source, with
     * DeviceLocationCache selected as an alternative by LocationStoreSelector.
     */
    private val userRepository: DeviceLocationDataSource by lazy {
        DeviceLocationRepository(
            LocationStoreSelector(
                SensorLocationProvider(FusedLocationProvider(context), eventBus),
                DeviceLocationCache()
            )
        )
    }

    /**
     * Supplies queryUseCase for single collections and accountUseCase for collection lists.
     */
    private val collectionUseCases by lazy {
        RepositoryUseCases(
            repository,
            CollectionRepositoryImpl(
                CollectionStoreFactory(
                    com.welbeto.data.collection2.CollectionRepositoryImpl(),
                    CollectionRepository(eventBus)
                )
            ),
            eventBus
        )
    }

    /**
     * Supplies the bookmark, join-rewards, offer-details and offers-by-location use cases.
     */
    private val offerUseCases by lazy {
        OfferUseCases(
            repository,
            offerBookmarkingRepository,
            eventBus
        )
    }

    /**
     * primaryUseCase backs both businesses() and searchOffers(), secondaryUseCase backs business
     * details, and tertiaryUseCase backs collection contents.
     */
    private val businessUseCases by lazy {
        BusinessUseCases(repository, collectionBookmarkRepository)
    }

    /**
     * nearbyUseCase serves single-location details and locationUseCase serves bounds lists.
     */
    private val locationUseCases by lazy {
        LocationUseCases(
            repository,
            DefaultLocationRepository(
                LocationStoreFactory(
                    DefaultPlaceRepository(),
                    LocationRepositoryImpl(eventBus)
                )
            )
        )
    }
    // endregion

    private val repository = ServiceLocator(
        sessionRepository,
        profileRepository,
        userRepository,
        locationRepository,
        eventBus
    )

    /**
     * One debounced performer per offer id. Entries are only ever added, in bookmark, so a given
     * offer reuses the same performer for the life of the client.
     */
    private val bookmarkDebouncers: MutableMap<String, (params: BookmarkOfferParams, completable: Completable<Boolean>) -> Unit> =
        LinkedHashMap()
    // endregion

    // region Client
    override fun appContext(): Context? = appContextReference.get()

    /**
     * redeem and requestLocationPermissions call into this listener; while it is null those
     * requests are silently dropped.
     */
    override var locationListener: ClientLocationListener? = null

    override var authenticationListener: ClientAuthenticationListener? = null

    override var navigationListener: ClientNavigationListener? = null

    override fun bookmark(
        offerId: String,
        businessId: String,
        isBookmarked: Boolean,
        locationIds: Array<String>,
        completable: Completable<Boolean>
    ) {
        // The params are built once and used both for the pending event and for the debounced
        // call.
        val params = BookmarkOfferParams(
            offerId = offerId,
            businessId = businessId,
            isBookmarked = isBookmarked,
            locationIds = locationIds
        )

        // announce the pending bookmark change
        eventBus().post(
            PendingOfferBookmarkChangeEvent(
                isBookmarked = isBookmarked,
                offerId = offerId,
                businessId = businessId,
                locationIds = locationIds
            )
        )


        // create a debounced use case performer that will be used to remove duplicate
        // actions
        if (!bookmarkDebouncers.contains(offerId)) {
            // The wrapped action runs offerQueryUseCase with whatever params and completable the
            // debouncer hands it. The pending event above is posted on every call, even when the
            // debouncer later collapses calls.
            bookmarkDebouncers[offerId] = debounceUseCase { paras, completabl ->
                UseCaseRunner.dispatcher.execute(
                    completabl,
                    offerUseCases.offerQueryUseCase,
                    paras,
                )
            }
        }

        // run the bookmark through the debounced use case of this offer
        bookmarkDebouncers[offerId]?.invoke(params, completable)
    }

    /**
     * Runs the business-details use case on the dispatcher and returns its Cancellable, so the
     * caller can stop the request.
     */
    override fun business(
        params: DetailsRequestParams,
        completable: Completable<Business>
    ): Cancellable {
        params.applyOrderingPoint(contentFilter)
        return UseCaseRunner.dispatcher.execute(
            completable,
            businessUseCases.secondaryUseCase,
            params,
        )
    }

    /**
     * Each call makes a fresh provider that captures contentFilter as it is at call time and is
     * given the event bus.
     */
    override fun businesses(): DataProvider<Business, BusinessListRequestParams> =
        PagedDataProvider(
            contentFilter,
            eventBus,
            businessUseCases.primaryUseCase
        )

    /**
     * Unlike location and offerDetails, the request params are adjusted with the current content
     * filter before the use case runs.
     */
    override fun collection(
        params: DetailsRequestParams,
        completable: Completable<Collection>
    ): Cancellable {
        // The returned params, not the originals, are what the use case receives.
        val updatedParams = params.applyOrderingPoint(contentFilter)
        return UseCaseRunner.dispatcher.execute(
            completable,
            collectionUseCases.queryUseCase,
            updatedParams
        )
    }

    /**
     * Same paging pattern as businesses(), but over collection contents via tertiaryUseCase.
     */
    override fun collectionBusinesses(): DataProvider<Business, CollectionContentsListRequestParams> =
        PagedDataProvider(
            contentFilter,
            eventBus,
            businessUseCases.tertiaryUseCase
        )

    /**
     * Lists collections through accountUseCase with the filter captured at call time.
     */
    override fun collections(): DataProvider<Collection, CollectionListRequestParams> =
        PagedDataProvider(
            contentFilter,
            eventBus,
            collectionUseCases.accountUseCase
        )

    /**
     * Null is allowed and means no user-defined location; hasUserDefinedLocation relies on that.
     */
    override var contentFilter: ContentFilter? = null
        set(value) {
            // The field is stored before the event is posted, so subscribers that read
            // contentFilter see the new value.
            field = value
            eventBus.post(ContentFilterChangedEvent(value))
            // Persists the filter through keyCache with no-op callbacks, so the result and any
            // failure of the write are ignored.
            UseCaseRunner.dispatcher.execute(
                CallbackCompletable(UnitNoOpFunction.instance, ThrowableNoOpFunction.instance),
                repository.keyCache,
                value
            )
        }

    override fun configuration(): Configuration = configuration

    override fun eventBus(): EventBus = eventBus

    /**
     * The session use case takes no parameters, so null is passed and the result goes straight to
     * the caller's completable.
     */
    override fun getSession(completable: Completable<Session>): Cancellable =
        repository.sessionDataSource.launch(
            null,
            completable,
        )

    /**
     * Same pattern as getSession, using syncService; the profile may come back null.
     */
    override fun getUserProfile(completable: Completable<Profile?>): Cancellable =
        repository.syncService.launch(
            null,
            completable,
        )

    /**
     * Becomes true after any non-null assignment, including the filter restored by authenticate.
     */
    override fun hasUserDefinedLocation(): Boolean = contentFilter != null

    /**
     * Note the argument order of JoinRewardsParams: offerId, locationIds, then businessId, which
     * differs from this method's parameters.
     */
    override fun joinRewards(
        offerId: String,
        businessId: String,
        locationIds: Array<String>,
        completable: Completable<Boolean>
    ): Cancellable =
        UseCaseRunner.dispatcher.execute(
            completable,
            offerUseCases.offerSyncUseCase,
            JoinRewardsParams(
                offerId,
                locationIds,
                businessId,
            ),
        )

    /**
     * Runs nearbyUseCase with the params as given; the content filter is not applied here.
     */
    override fun location(
        params: DetailsRequestParams,
        completable: Completable<Location>
    ): Cancellable =
        UseCaseRunner.dispatcher.execute(
            completable,
            locationUseCases.nearbyUseCase,
            params,
        )

    /**
     * Bounds-based location paging through locationUseCase, again capturing the filter at call
     * time.
     */
    override fun locationsForBounds(): DataProvider<Location, LocationListRequestParams> =
        PagedDataProvider(
            contentFilter,
            eventBus,
            locationUseCases.locationUseCase
        )

    /**
     * Fire-and-forget: the state use case is launched on the main thread with no params and no
     * callback, so the caller cannot observe completion.
     */
    override fun logout() {
        repository.stateUseCases.launchDefaultOnMain(null)
    }

    /**
     * Offer details pass the caller's params through unchanged.
     */
    override fun offerDetails(
        params: DetailsRequestParams,
        completable: Completable<Offer>
    ): Cancellable =
        UseCaseRunner.dispatcher.execute(
            completable,
            offerUseCases.offerUseCase,
            params,
        )


    /**
     * Returns the whole offer list in one completable rather than a paged provider.
     */
    override fun offersByLocation(
        params: OffersByLocationListRequestParams,
        completable: Completable<List<Offer>>
    ): Cancellable =
        UseCaseRunner.dispatcher.execute(
            completable,
            offerUseCases.offerListUseCase,
            params
        )

    /**
     * Each call builds a new controller for one offer, business and location. The two lambdas
     * forward permission and precise-location requests to whatever locationListener is set when
     * they run.
     */
    override fun redeem(
        offerId: String,
        businessId: String,
        locationId: String
    ): RedemptionController {
        return RedemptionControllerImpl(
            RedemptionControllerImpl2(
                repository.locationStore,
                redemptionRepository.redemptionQueryUseCase,
                redemptionRepository.redemptionUseCase,
            ),
            offerId = offerId,
            businessId = businessId,
            locationId = locationId,
            {
                locationListener?.requestLocationPermissions()
            },
            {
                locationListener?.enablePreciseLocation()
            }
        )
    }

    /**
     * Does nothing if no location listener is set.
     */
    override fun requestLocationPermissions() {
        locationListener?.requestLocationPermissions()
    }

    /**
     * Builds the same kind of provider as businesses(), over the same primaryUseCase.
     */
    override fun searchOffers(): DataProvider<Business, BusinessListRequestParams> =
        PagedDataProvider(
            contentFilter,
            eventBus,
            businessUseCases.primaryUseCase
        )

    /**
     * Touching either lazy source here creates it if it does not exist yet. The configuration is
     * updated last, so any later reader of offerBookmarkingStatus agrees with both sources.
     */
    override fun setOfferBookmarkingEnabled(config: OfferBookmarkingConfig) {
        collectionBookmarkRepository.offerBookmarkingConfig = config
        offerBookmarkingRepository.offerBookmarkingConfig = config
        this@ClientImpl.configuration.offerBookmarkingStatus = config
    }

    /**
     * Keeps the live audience source and the stored configuration consistent.
     */
    override fun setRedemptionAudience(config: RedemptionAudienceConfig) {
        this.redemptionAudienceRepository.audienceConfig = config
        this@ClientImpl.configuration.redemptionAudience = config
    }

    /**
     * Links the session to an external id; hmac and completable may be null, and a null
     * completable means the result is not reported.
     */
    override fun identify(
        externalId: String,
        hmac: String?,
        completable: SuccessOrFailureCompletable?
    ) {
        repository.stateService.launchWithResultOnMain(
            IdentifySessionUseCase.create(externalId, hmac),
            completable,
        )
    }

    /**
     * Like identify, but also carries a profile. It goes through deviceStore with
     * IdentifyUserUseCase params.
     */
    override fun identifyWithTraits(
        externalId: String,
        hmac: String?,
        profile: Profile,
        completable: SuccessOrFailureCompletable?
    ) {
        repository.deviceStore.launchWithResultOnMain(
            IdentifyUserUseCase.Params(
                externalId = externalId,
                hmac = hmac,
                profile = profile
            ),
            completable
        )
    }

    /**
     * Sends the new traits through sessionService; the outcome is reported on the main thread when
     * a completable is given.
     */
    override fun updateUserTraits(profile: Profile, completable: SuccessOrFailureCompletable?) {
        repository.sessionService.launchWithResultOnMain(
            profile,
            completable
        )
    }
    // endregion

    fun authenticate(key: String) {
        // Stored on the client; the session refresh below receives the key directly.
        apiKey = key
        // Both jobs are queued on the same dispatcher in this order; whether the filter load waits
        // for the session is up to the dispatcher.
        val dispatcher = UseCaseRunner.dispatcher
        // Session refresh-or-create with no-op callbacks, so neither the new session nor a failure
        // reaches the caller.
        dispatcher.execute(
            CallbackCompletable(SessionNoOpFunction.instance, SessionErrorNoOpFunction.instance),
            repository.sessionUseCases,
            RefreshOrCreateSessionUseCase.createParams(key),
        )
        // apply the stored content filter once it is loaded
        dispatcher.execute(
            CallbackCompletable({ filter: ContentFilter? ->
                contentFilter = filter
            }, ProfileErrorNoOpFunction.instance),
            repository.keyStore,
            Unit,
        )
    }
}
