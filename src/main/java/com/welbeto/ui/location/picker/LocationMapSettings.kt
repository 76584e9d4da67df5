/*
 * Parcelable arguments for the location map: the id and kind of entity to load, a display name and
 * an optional coordinate pair. One constructor builds it from a Business and its location's
 * centre, the other from an Offer with no coordinates. writeToParcel and SettingsCreator must
 * match field for field: id, type, name, then each coordinate as a 0 flag or as a 1 flag followed
 * by the double.
 */
package com.welbeto.ui.location.picker

import android.os.Parcel
import android.os.Parcelable
import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer

data class LocationMapSettings(
    val id: String,
    val type: Int,
    val name: String,
    val locationLat: Double?,
    val locationLng: Double?,
) : Parcelable {

    constructor(business: Business, location: Location?) : this(
        id = business.id,
        type = TYPE_BUSINESS,
        name = business.name,
        locationLat = location?.address?.center?.lat,
        locationLng = location?.address?.center?.long,
    )

    constructor(offer: Offer, businessName: String) : this(
        id = offer.id,
        type = TYPE_OFFER,
        name = businessName,
        locationLat = null,
        locationLng = null,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeInt(type)
            writeString(name)

            // A flag int goes before each coordinate because a null Double cannot be written
            // directly; latitude 52.1 with a null longitude is written as 1, 52.1, 0.
            if (locationLat == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(locationLat!!)
            }

            if (locationLng == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(locationLng!!)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    val latLng: LatLng?
        get() = if (locationLat != null && locationLng != null) {
            LatLng(locationLat, locationLng)
        } else null

    companion object {

        /**
         * Written as a plain int in the parcel; the fragment treats any value other than
         * TYPE_OFFER as a business.
         */
        const val TYPE_OFFER = 0

        const val TYPE_BUSINESS = 1

        @JvmField
        val CREATOR: Parcelable.Creator<LocationMapSettings> = SettingsCreator()
    }

    private class SettingsCreator : Parcelable.Creator<LocationMapSettings> {

        override fun createFromParcel(source: Parcel): LocationMapSettings {
            // Reads back in exactly the order writeToParcel wrote, checking each coordinate flag
            // before reading its double.
            return LocationMapSettings(
                id = source.readString()!!,
                type = source.readInt(),
                name = source.readString()!!,
                locationLat = if (source.readInt() == 0) null else source.readDouble(),
                locationLng = if (source.readInt() == 0) null else source.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<LocationMapSettings?> {
            return arrayOfNulls(size)
        }
    }
}
