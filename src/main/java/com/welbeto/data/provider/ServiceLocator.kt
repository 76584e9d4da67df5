/*
 * Builds and caches the data layer's use cases and data sources from the five objects passed to
 * the constructor. Each property is a lazy value created on first read and then reused, so shared
 * parts such as the GetSessionUseCase and SaveSession instances exist once per locator. Reading
 * one property can build many others in turn: sessionUseCases, for example, pulls in
 * LoadSessionUseCase, RefreshSessionUseCase, CreateSessionUseCase and RestartSessionUseCase, and
 * the last of these needs IdentifySessionUseCase. The location properties depend only on the
 * location provider, and the key properties depend only on the content filter source.
 */
package com.welbeto.data.provider

import com.welbeto.common.bus.EventBus
import com.welbeto.data.geoarea.DeviceDataSource
import com.welbeto.data.geoarea.KeyDataSource
import com.welbeto.data.identity.GetUserUseCase
import com.welbeto.data.identity.IdentifySessionUseCase
import com.welbeto.data.identity.IdentifyUserUseCase
import com.welbeto.data.identity.KeyRepository
import com.welbeto.data.location.DeviceLocationProvider
import com.welbeto.data.location2.GetCurrentDeviceLocation
import com.welbeto.data.location2.GetCurrentOrLastKnownLocation
import com.welbeto.data.location2.GetDeviceLocation
import com.welbeto.data.location2.GetLastKnownDeviceLocation
import com.welbeto.data.repository.ContentFilterDataSource
import com.welbeto.data.repository.SessionDataSource
import com.welbeto.data.usecase.RestartSessionUseCase
import com.welbeto.data.session2.CreateSessionUseCase
import com.welbeto.data.session2.GetSessionUseCase
import com.welbeto.data.session2.LoadSessionUseCase
import com.welbeto.data.session2.RefreshOrCreateSessionUseCase
import com.welbeto.data.session2.RefreshSessionUseCase
import com.welbeto.data.session2.SaveSession
import com.welbeto.data.session2.StateUseCaseSet
import com.welbeto.domain.repository.ProfileRepository

/**
 * The repositories and bus are kept for the locator's lifetime and handed to the objects built
 * below, so those objects share the same instances.
 */
class ServiceLocator(
    private val sessionRepository: SessionDataSource,
    private val profileRepository: ProfileRepository,
    private val deviceLocationRepository: DeviceLocationProvider,
    private val localStateRepository: ContentFilterDataSource,
    private val eventBus: EventBus
) {

    /**
     * Holds a RefreshOrCreateSessionUseCase. First access also builds the four properties it
     * reads, and they build their own dependencies.
     */
    internal val sessionUseCases by lazy {
        RefreshOrCreateSessionUseCase(
            profileDataSource, deviceUseCases, profileUseCases,
            deviceService
        )
    }

    internal val profileUseCases by lazy {
        CreateSessionUseCase(
            sessionStore, sessionRepository, profileRepository,
            eventBus
        )
    }

    internal val deviceUseCases by lazy {
        RefreshSessionUseCase(
            sessionDataSource, sessionStore, sessionRepository,
            eventBus
        )
    }

    internal val stateUseCases by lazy {
        StateUseCaseSet(sessionDataSource, profileUseCases, sessionRepository)
    }

    internal val sessionDataSource by lazy {
        GetSessionUseCase(sessionRepository)
    }

    internal val profileDataSource by lazy {
        LoadSessionUseCase(sessionRepository, eventBus)
    }

    internal val sessionStore by lazy {
        SaveSession(sessionRepository)
    }

    internal val sessionService by lazy {
        KeyRepository(
            sessionDataSource, sessionStore, deviceUseCases,
            deviceService, profileRepository, eventBus
        )
    }

    /**
     * RestartSessionUseCase needs stateService, which in turn reads deviceUseCases and
     * stateUseCases. A new dependency that leads back to a property still being initialized would
     * make its lazy initializer recurse without end.
     */
    internal val deviceService by lazy {
        RestartSessionUseCase(profileUseCases, stateService)
    }

    internal val stateService by lazy {
        IdentifySessionUseCase(
            sessionDataSource, stateUseCases,
            sessionStore, deviceUseCases, sessionRepository, eventBus
        )
    }

    /**
     * Reading this property builds most of the session graph, because it needs sessionService, and
     * sessionService itself needs deviceService, which brings in stateService.
     */
    internal val deviceStore by lazy {
        IdentifyUserUseCase(
            sessionDataSource, deviceUseCases, deviceService, stateService, sessionService
        )
    }

    internal val syncService by lazy {
        GetUserUseCase(
            sessionDataSource,
            deviceUseCases, deviceService, profileRepository
        )
    }

    internal val profileLocator by lazy {
        GetLastKnownDeviceLocation(deviceLocationRepository)
    }

    internal val deviceLocator by lazy {
        GetCurrentDeviceLocation(deviceLocationRepository)
    }

    /**
     * Combines the current-location getter with the last-known getter, passed in that order. Both
     * wrap the same location provider that locationCache uses.
     */
    internal val locationStore by lazy {
        GetCurrentOrLastKnownLocation(deviceLocator, profileLocator)
    }

    internal val locationCache by lazy {
        GetDeviceLocation(deviceLocationRepository)
    }

    /**
     * keyStore and keyCache are separate objects built over the same content filter source.
     */
    internal val keyStore by lazy {
        DeviceDataSource(
            localStateRepository
        )
    }

    internal val keyCache by lazy {
        KeyDataSource(
            localStateRepository
        )
    }

}
