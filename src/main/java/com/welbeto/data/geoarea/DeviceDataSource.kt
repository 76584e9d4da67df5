/*
 * A use case named LoadGeoArea that returns the content filter held by ContentFilterDataSource. It
 * ignores its Unit parameter and may return null.
 */
package com.welbeto.data.geoarea

import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.data.repository.ContentFilterDataSource
import com.welbeto.data.session2.BaseUseCase

class DeviceDataSource(
    private val localStateRepository: ContentFilterDataSource
) : BaseUseCase<ContentFilter?, Unit>() {

    override val name: String = "LoadGeoArea"

    /**
     * Params is unused, so passing null or Unit gives the same result.
     */
    override suspend fun executeActual(params: Unit?): ContentFilter? {
        return localStateRepository.getContentFilter()
    }

}
