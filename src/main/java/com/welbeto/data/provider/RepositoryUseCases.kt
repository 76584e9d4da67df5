/*
 * Offers a collection-list use case and a collection-details use case over one collection
 * repository, each built once on first access.
 */
package com.welbeto.data.provider

import com.welbeto.common.bus.EventBus
import com.welbeto.data.collection4.CollectionRepository
import com.welbeto.data.collection5.GetCollectionDetailsUseCase
import com.welbeto.data.collection5.GetCollectionListUseCase

/**
 * useCaseFactory and repository are plain constructor parameters captured by the lazy builders;
 * only eventBus becomes a property.
 */
class RepositoryUseCases(
    useCaseFactory: ServiceLocator,
    repository: CollectionRepository,
    private val eventBus: EventBus
) {

    /**
     * Collection list use case
     */
    private val lazyAccountUseCase = lazy {
        // Only the list use case gets the event bus; the named repository argument sits in first
        // position, so the rest can stay positional.
        GetCollectionListUseCase(
            repository = repository,
            useCaseFactory.profileLocator,
            eventBus,
            useCaseFactory.sessionDataSource,
            useCaseFactory.deviceUseCases,
            useCaseFactory.deviceService
        )
    }

    val accountUseCase get() = lazyAccountUseCase.value


    /**
     * Collection Details query use case
     */
    private val lazyQueryUseCase = lazy {
        GetCollectionDetailsUseCase(
            repository = repository,
            useCaseFactory.profileLocator,
            useCaseFactory.sessionDataSource,
            useCaseFactory.deviceUseCases,
            useCaseFactory.deviceService
        )
    }

    val queryUseCase get() = lazyQueryUseCase.value

}
