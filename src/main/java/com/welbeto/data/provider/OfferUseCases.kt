/*
 * Provides four offer use cases, each created once, on first access, through a synchronized lazy.
 * The details, by-location and bookmark use cases wrap the offer repository; the bookmark one
 * takes the event bus where the others take the profile locator. The sync use case is built on top
 * of the bookmark use case, so reading offerSyncUseCase first also creates offerQueryUseCase, and
 * both then share that one instance.
 */
package com.welbeto.data.provider

import com.welbeto.common.bus.EventBus
import com.welbeto.data.bookmark.BookmarkOfferUseCase
import com.welbeto.data.bookmark.OfferSyncUseCase
import com.welbeto.data.repository.OfferDataSource
import com.welbeto.data.session2.GetOffersByLocationUseCase
import com.welbeto.data.session2.OfferDetailsUseCase

class OfferUseCases(
    private val useCaseFactory: ServiceLocator,
    private val offerRepository: OfferDataSource,
    private val eventBus: EventBus
) {

    /**
     * Offer Use cases
     */
    private val lazyOfferUseCase = lazy {
        OfferDetailsUseCase(
            offerRepository,
            useCaseFactory.profileLocator,
            useCaseFactory.sessionDataSource,
            useCaseFactory.deviceUseCases,
            useCaseFactory.deviceService
        )
    }

    val offerUseCase get() = lazyOfferUseCase.value

    private val lazyOfferListUseCase = lazy {
        GetOffersByLocationUseCase(
            offerRepository,
            useCaseFactory.profileLocator,
            useCaseFactory.sessionDataSource,
            useCaseFactory.deviceUseCases,
            useCaseFactory.deviceService
        )
    }

    val offerListUseCase get() = lazyOfferListUseCase.value

    /**
     * Bookmark Offer Use cases
     */
    private val lazyOfferQueryUseCase = lazy {
        BookmarkOfferUseCase(
            offerRepository,
            eventBus,
            useCaseFactory.sessionDataSource,
            useCaseFactory.deviceUseCases,
            useCaseFactory.deviceService
        )
    }

    val offerQueryUseCase get() = lazyOfferQueryUseCase.value

    /**
     * Sync Offer Use cases
     */
    private val lazyOfferSyncUseCase = lazy {
        // Reads the offerQueryUseCase getter instead of building a second bookmark use case, so
        // sync and direct callers work on the same object.
        OfferSyncUseCase(
            offerQueryUseCase,
            useCaseFactory.sessionDataSource,
            useCaseFactory.deviceUseCases,
            useCaseFactory.deviceService
        )
    }

    val offerSyncUseCase get() = lazyOfferSyncUseCase.value

}
