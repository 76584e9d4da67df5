/*
 * Describes one page request for a collection's contents: a collection id plus the paging, area
 * and location fields it shares with other list request params. id() turns these values into a
 * string key. equals and hashCode compare the context area point by point. builder() returns a
 * Builder seeded from this instance, and its build() makes a new params object, so a modified copy
 * comes from calling builder(), changing fields, then build().
 */
package com.welbeto.domain.data.params

import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.Collection

data class CollectionContentsListRequestParams constructor(
    val collectionId: String,
    override var limit: Int,
    override var cursor: String?,
    override var contextArea: List<LatLng>?,
    override val useDeviceLocation: Boolean,
    override val forceReload: Boolean,
    override val originPoint: LatLng?,
    override val orderingPoint: LatLng?,
    override val ignoreContextArea: Boolean
): ListRequestParams<CollectionContentsListRequestParams, CollectionContentsListRequestParams.Builder> {

    /**
     * The key is the class simple name followed by the deep content hash of the listed values.
     * forceReload is left out, so two requests that differ only in forceReload get the same id
     * while equals still tells them apart.
     */
    override fun id(): String {
        return CollectionContentsListRequestParams::class.simpleName + arrayOf(
            collectionId,
            limit,
            cursor,
            contextArea,
            useDeviceLocation,
            originPoint,
            orderingPoint,
            ignoreContextArea
        ).contentDeepHashCode()
    }

    override fun builder(): Builder {
        // The collection id goes in through the constructor because this Builder does not override
        // initWithParams.
        return Builder(collectionId).initWithParams(this)
    }

    // The context area is compared by its contents
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CollectionContentsListRequestParams

        if (collectionId != other.collectionId) return false
        if (limit != other.limit) return false
        if (cursor != other.cursor) return false
        // Two null areas are equal, and one null with one non-null is unequal. Otherwise the
        // points must match in the same order, each compared with LatLng equals.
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
        var result = collectionId.hashCode()
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping on
        // Int overflow. The Int limit is added as is, and null fields add 0.
        result = 31 * result + limit
        result = 31 * result + (cursor?.hashCode() ?: 0)
        // The area is hashed by its points so the result agrees with the content comparison in
        // equals.
        result = 31 * result + (contextArea?.toTypedArray()?.contentHashCode() ?: 0)
        result = 31 * result + useDeviceLocation.hashCode()
        result = 31 * result + forceReload.hashCode()
        result = 31 * result + (originPoint?.hashCode() ?: 0)
        result = 31 * result + (orderingPoint?.hashCode() ?: 0)
        result = 31 * result + ignoreContextArea.hashCode()
        return result
    }

    class Builder(
        val collectionId: String
    ) : ListRequestParamsBuilder<Builder, CollectionContentsListRequestParams>() {

        /**
         * Lets a caller start from a Collection; only its id is kept.
         */
        constructor(collection: Collection): this(collection.id)

        override fun applyThis(block: Builder.() -> Unit): Builder {
            return this.apply(block)
        }

        override fun build(): CollectionContentsListRequestParams {
            return CollectionContentsListRequestParams(
                collectionId,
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
    }
}
