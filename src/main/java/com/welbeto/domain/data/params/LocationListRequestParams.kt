/*
 * Describes one page request for a location list: page size, cursor, an optional area of points,
 * and origin and ordering points. Equality and hashing treat the area by its elements. builder()
 * turns an instance back into a Builder so a changed copy can be made. id() gives a string key
 * that leaves out forceReload.
 */
package com.welbeto.domain.data.params

import com.welbeto.common.model.LatLng

data class LocationListRequestParams(
    override var limit: Int,
    override var cursor: String?,
    override var contextArea: List<LatLng>?,
    override val useDeviceLocation: Boolean,
    override val forceReload: Boolean,
    override val originPoint: LatLng?,
    override val orderingPoint: LatLng?,
    override val ignoreContextArea: Boolean
) : ListRequestParams<LocationListRequestParams, LocationListRequestParams.Builder> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || LocationListRequestParams::class != other::class) return false

        other as LocationListRequestParams

        if (limit != other.limit) return false
        if (cursor != other.cursor) return false
        // The context area is compared element by element
        if (contextArea != null) {
            // A null area equals only another null area; when both are present, the two arrays
            // must hold equal points in the same order.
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
        // Uses the same fields in the same order as equals, and the area's array hash follows its
        // elements, so equal areas hash alike. For limit 20 and a null cursor, the first two steps
        // give 20, then 620.
        var result = limit
        result = 31 * result + (cursor?.hashCode() ?: 0)
        result = 31 * result + (contextArea?.toTypedArray()?.contentHashCode() ?: 0)
        result = 31 * result + useDeviceLocation.hashCode()
        result = 31 * result + forceReload.hashCode()
        result = 31 * result + (originPoint?.hashCode() ?: 0)
        result = 31 * result + (orderingPoint?.hashCode() ?: 0)
        result = 31 * result + ignoreContextArea.hashCode()
        return result
    }

    override fun builder(): Builder {
        return Builder().initWithParams(this)
    }

    /**
     * The class name followed by the deep hash of the listed values. forceReload is left out, so
     * two requests that differ only there share an id. The list is not an array, so it is hashed
     * by its own hashCode.
     */
    override fun id(): String {
        return LocationListRequestParams::class.simpleName + arrayOf(
            limit,
            cursor,
            contextArea,
            useDeviceLocation,
            originPoint,
            orderingPoint,
            ignoreContextArea
        ).contentDeepHashCode()
    }

    class Builder : ListRequestParamsBuilder<Builder, LocationListRequestParams>() {

        override fun applyThis(block: Builder.() -> Unit): Builder {
            block.invoke(this)
            return this
        }

        override fun build(): LocationListRequestParams {
            // Arguments are positional and must follow the constructor order.
            return LocationListRequestParams(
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
