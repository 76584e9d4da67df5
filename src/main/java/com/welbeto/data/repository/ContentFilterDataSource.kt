package com.welbeto.data.repository

import com.welbeto.common.contentfilter.ContentFilter

/***
 * A contract that defines a maintainer of a [ContentFilter]
 */
interface ContentFilterDataSource {

    suspend fun setContentFilter(geoArea: ContentFilter)

    suspend fun clearContentFilter()

    /**
     * Nullable, so callers must handle the case where no filter is set.
     */
    suspend fun getContentFilter() : ContentFilter?

}
