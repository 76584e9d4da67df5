/*
 * A use case named SaveGeoArea that writes a content filter to ContentFilterDataSource. A non-null
 * filter is stored, and a null one clears the stored filter.
 */
package com.welbeto.data.geoarea

import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.data.repository.ContentFilterDataSource
import com.welbeto.data.session2.BaseUseCase

class KeyDataSource(
    private val localStateRepository: ContentFilterDataSource
) : BaseUseCase<Unit, ContentFilter>() {

    override val name: String = "SaveGeoArea"

    override suspend fun executeActual(params: ContentFilter?) {
        // A null params clears the stored filter instead of storing one.
        params?.let {
            localStateRepository.setContentFilter(it)
        }?:localStateRepository.clearContentFilter()
    }

}
