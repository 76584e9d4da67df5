/*
 * Describes one page request for a list of collections, optionally filtered by tags, with the same
 * paging, area and location fields as the other list request params. Because tags is an array,
 * equals and hashCode are written out so that tags and the context area are compared by contents
 * rather than by reference. Builder keeps its own tags field, copies it from an existing instance
 * in initWithParams, and passes it to build().
 */
package com.welbeto.domain.data.params

import com.welbeto.common.model.LatLng

data class CollectionListRequestParams constructor(
    val tags: Array<String>?,
    override var limit: Int,
    override var cursor: String?,
    override var contextArea: List<LatLng>?,
    override val useDeviceLocation: Boolean,
    override val forceReload: Boolean,
    override val originPoint: LatLng?,
    override val orderingPoint: LatLng?,
    override val ignoreContextArea: Boolean
): ListRequestParams<CollectionListRequestParams, CollectionListRequestParams.Builder> {

    override fun id(): String {
        // contentDeepHashCode hashes the tags array by its strings, so equal tags give equal ids.
        // forceReload is not part of the key. originPoint and orderingPoint are listed in the
        // opposite order to the constructor.
        return CollectionListRequestParams::class.simpleName + arrayOf(
            tags,
            limit,
            cursor,
            contextArea,
            useDeviceLocation,
            orderingPoint,
            originPoint,
            ignoreContextArea
        ).contentDeepHashCode()
    }

    override fun builder(): Builder {
        // Tags are not a Builder constructor argument, so the overridden initWithParams has to
        // copy them.
        return Builder().initWithParams(this)
    }

    // Tags and the context area are compared by their contents
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CollectionListRequestParams

        // Null tags equal only null tags. Two arrays match only when they hold the same strings in
        // the same order, so ["a","b"] differs from ["b","a"].
        if (tags != null) {
            if (other.tags == null) return false
            if (!tags.contentEquals(other.tags)) return false
        } else if (other.tags != null) return false
        if (limit != other.limit) return false
        if (cursor != other.cursor) return false
        if (contextArea != null) {
            if (other.contextArea == null) return false
            if (!contextArea!!.toTypedArray().contentEquals(other.contextArea!!.toTypedArray())) return false
        } else if (other.contextArea != null) return false
        if (useDeviceLocation != other.useDeviceLocation) return false
        if (forceReload != other.forceReload) return false
        if (originPoint != other.originPoint) return false
        if (orderingPoint != other.orderingPoint) return false
        return ignoreContextArea == other.ignoreContextArea
    }

    override fun hashCode(): Int {
        // Starts from the tags' content hash, or 0 when tags is null, and then folds in each later
        // field as 31 * result + fieldHash.
        var result = tags?.contentHashCode() ?: 0
        result = 31 * result + limit
        result = 31 * result + (cursor?.hashCode() ?: 0)
        result = 31 * result + (contextArea?.toTypedArray()?.contentHashCode() ?: 0)
        result = 31 * result + useDeviceLocation.hashCode()
        result = 31 * result + forceReload.hashCode()
        result = 31 * result + (originPoint?.hashCode() ?: 0)
        result = 31 * result + (orderingPoint?.hashCode() ?: 0)
        result = 31 * result + ignoreContextArea.hashCode()
        return result
    }

    class Builder : ListRequestParamsBuilder<Builder, CollectionListRequestParams>() {
        private var tags: Array<String>? = null
        /**
         * Returns this builder so that calls can be chained.
         */
        fun tags(tags: Array<String>?) = also { it.tags = tags }

        override fun applyThis(block: Builder.() -> Unit): Builder {
            return this.apply(block)
        }

        override fun build(): CollectionListRequestParams {
            return CollectionListRequestParams(
                tags,
                limit,
                cursor,
                contextArea,
                useDeviceLocation,
                forceReload,
                originPoint,
                orderingPoint,
                ignoreContextArea
            )
        }

        override fun initWithParams(params: CollectionListRequestParams): Builder {
            // The parent call runs first, and the tags line then completes the copy. The builder
            // holds the same array reference as params.
            super.initWithParams(params)
            tags = params.tags
            return this
        }
    }
}
