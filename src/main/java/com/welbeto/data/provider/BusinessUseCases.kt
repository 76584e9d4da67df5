/*
 * Holds three business use cases, each built on first access from the shared business repository
 * plus the locator's profile, session and device services. Kotlin's default lazy runs each builder
 * once, under a lock, so every later read of a getter returns the same instance. The locator's
 * properties are read only when a use case is first built, not when this class is created.
 */
package com.welbeto.data.provider

import com.welbeto.data.collection7.GetCollectionBusinessesUseCase
import com.welbeto.data.repository.BusinessDataSource
import com.welbeto.data.session2.BusinessDetailsUseCase
import com.welbeto.data.session2.GetBusinessesUseCase

class BusinessUseCases(
    private val factory: ServiceLocator,
    private val businessRepository: BusinessDataSource
) {

    private val lazyPrimaryUseCase = lazy {
        GetBusinessesUseCase(
            businessRepository,
            factory.profileLocator,
            factory.sessionDataSource,
            factory.deviceUseCases,
            factory.deviceService
        )
    }

    /**
     * The first read of any of these getters pays the construction cost and later reads reuse the
     * cached object.
     */
    val primaryUseCase get() = lazyPrimaryUseCase.value

    /**
     * Business Details use case
     */
    private val lazySecondaryUseCase = lazy {
        BusinessDetailsUseCase(
            businessRepository,
            factory.profileLocator,
            factory.sessionDataSource,
            factory.deviceUseCases,
            factory.deviceService
        )
    }

    val secondaryUseCase get() = lazySecondaryUseCase.value

    /**
     * Collection Businesses
     */
    private val lazyTertiaryUseCase = lazy {
        GetCollectionBusinessesUseCase(
            businessRepository,
            factory.profileLocator,
            factory.sessionDataSource,
            factory.deviceUseCases,
            factory.deviceService
        )
    }

    val tertiaryUseCase get() = lazyTertiaryUseCase.value

}
