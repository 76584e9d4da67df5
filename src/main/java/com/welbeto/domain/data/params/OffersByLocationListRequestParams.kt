/*
 * Holds the request for offers at one location, named by locationId, with the same area, origin
 * and ordering options but no page size or cursor. Equals and hashCode check the id first and
 * compare the area point by point. builder() reopens an instance through a Builder seeded with the
 * same locationId. id() forms a string key without forceReload.
 */
package com.welbeto.domain.data.params

import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.Location

data class OffersByLocationListRequestParams(
    val locationId: String,
    override var contextArea: List<LatLng>?,
    override val useDeviceLocation: Boolean,
    override val forceReload: Boolean,
    override val originPoint: LatLng?,
    override val orderingPoint: LatLng?,
    override val ignoreContextArea: Boolean
) : RequestParams<OffersByLocationListRequestParams, OffersByLocationListRequestParams.Builder> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || OffersByLocationListRequestParams::class != other::class) return false

        other as OffersByLocationListRequestParams

        if (locationId != other.locationId) return false
        // The context area is compared element by element
        if (contextArea != null) {
            // As for the location list, a null area matches only null, and a present area must
            // match point for point in order.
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
        // Starts from the location id rather than a page size, then folds in the other values in
        // the order equals checks them.
        var result = locationId.hashCode()
        result = 31 * result + (contextArea?.toTypedArray()?.contentHashCode() ?: 0)
        result = 31 * result + useDeviceLocation.hashCode()
        result = 31 * result + forceReload.hashCode()
        result = 31 * result + (originPoint?.hashCode() ?: 0)
        result = 31 * result + (orderingPoint?.hashCode() ?: 0)
        result = 31 * result + ignoreContextArea.hashCode()
        return result
    }

    override fun builder(): Builder {
        // The location id is fixed when the Builder is created, so it is passed here; the other
        // values come through initWithParams.
        return Builder(locationId).initWithParams(this)
    }

    /**
     * Not an override here; the key is the class name plus the deep hash of these values, without
     * forceReload.
     */
    fun id(): String {
        return OffersByLocationListRequestParams::class.simpleName + arrayOf(
            locationId,
            contextArea,
            useDeviceLocation,
            originPoint,
            orderingPoint,
            ignoreContextArea
        ).contentDeepHashCode()
    }

    class Builder(val locationId: String) :
        RequestParamsBuilder<Builder, OffersByLocationListRequestParams>() {

        /**
         * Lets callers start from a Location and keep only its id.
         */
        constructor(location: Location) : this(location.id)

        override fun applyThis(block: Builder.() -> Unit): Builder {
            block.invoke(this)
            return this
        }

        override fun build(): OffersByLocationListRequestParams {
            return OffersByLocationListRequestParams(
                locationId,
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
