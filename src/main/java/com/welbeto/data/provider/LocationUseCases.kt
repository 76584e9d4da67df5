/*
 * Lazily builds a location-list use case and a nearby use case over one location repository, each
 * paired with the locator's profile, session and device services.
 */
package com.welbeto.data.provider

import com.welbeto.data.location7.LocationRepository
import com.welbeto.data.location8.BusinessDetailsUseCase
import com.welbeto.data.location8.LocationListUseCase

/**
 * factory is not stored as a field; the lazy builders capture it and read its services only when
 * first run.
 */
class LocationUseCases(
    factory: ServiceLocator,
    private val locationRepository: LocationRepository
) {


	/**
	 * Location use case
	 */
	private val lazyLocationUseCase = lazy {
		LocationListUseCase(
			locationRepository,
			factory.profileLocator,
			factory.sessionDataSource,
			factory.deviceUseCases,
			factory.deviceService
		)
	}

	val locationUseCase get() = lazyLocationUseCase.value

	/**
	 * Nearby location use case
	 */
	private val lazyNearbyUseCase = lazy {
		BusinessDetailsUseCase(
			locationRepository,
			factory.profileLocator,
			factory.sessionDataSource,
			factory.deviceUseCases,
			factory.deviceService
		)
	}

	val nearbyUseCase get() = lazyNearbyUseCase.value

}
