/*
 * Parcelable reference to either an offer or a business, tagged by type. A business entry also
 * carries the latitude and longitude of its location's address center, when these are known. Each
 * nullable double is written as a presence int (0 or 1) followed by the value only when present,
 * and CREATOR reads them in that order.
 */
package com.welbeto.ui.location.selector

import android.os.Parcel
import android.os.Parcelable
import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer

data class LocationSelectorModel(
    val id: String,
    val type: Int,
    val locationLat: Double?,
    val locationLng: Double?
) : Parcelable {

    /**
     * Any null link in location, address or center leaves the matching coordinate null.
     */
    constructor(business: Business, location: Location?) : this(
        business.id,
        TYPE_BUSINESS,
        location?.address?.center?.lat,
        location?.address?.center?.long
    )
    /**
     * Offers carry no coordinates.
     */
    constructor(offer: Offer) : this(offer.id, TYPE_OFFER, null, null)

    override fun describeContents(): Int = 0

    /**
     * Returns a point only when both coordinates are present; one missing coordinate gives null.
     */
    fun toLatLng(): LatLng? =
        if (locationLat != null && locationLng != null) {
            LatLng(locationLat, locationLng)
        } else null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        // For example, a null latitude and a longitude of 2.5 write id, type, 0, 1, 2.5.
        if (locationLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(locationLat)
        }
        if (locationLng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(locationLng)
        }
    }

    companion object {
        const val TYPE_OFFER = 0
        const val TYPE_BUSINESS = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationSelectorModel> {
            override fun createFromParcel(parcel: Parcel): LocationSelectorModel =
                LocationSelectorModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )

            override fun newArray(size: Int): Array<LocationSelectorModel?> = arrayOfNulls(size)
        }
    }
}
