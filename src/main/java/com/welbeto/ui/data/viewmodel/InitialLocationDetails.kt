/*
 * Holds the business fields of BusinessDetails together with one chosen location's id, name and
 * coordinates, and makes them Parcelable. The constructors build it from ids, from a domain
 * Business or from existing LocationDetails. writeToParcel writes seven strings and then each
 * coordinate as an int flag with an optional double. CREATOR must read them back in that exact
 * order, or every later field is misread.
 */
package com.welbeto.ui.data.viewmodel

import android.os.Parcel
import android.os.Parcelable

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location

data class InitialLocationDetails(
    override val id: String?,
    override val name: String?,
    override val category: String?,
    override val hero: String?,
    override val logo: String?,
    val locationId: String?,
    val locationName: String?,
    val locationLatitude: Double?,
    val locationLongitude: Double?
): LocationDetails(), Parcelable {

    /**
     * These are never assigned here and are not parcelled, so after restoring they keep their
     * defaults.
     */
    override var description: String? = null
        private set
    /**
     * Fixed at one because the object describes a single location. Unlike the other fields, it has
     * no setter at all.
     */
    override val locationCount: Int = 1
    override var phone: String? = null
        private set
    override var website: String? = null
        private set

    /**
     * With only ids known, the name strings are empty and the images and coordinates are null.
     */
    constructor(businessId: String, locationId: String): this(
        businessId, "", "", null, null, locationId,
        "", null, null
    )
    /**
     * If location is null, the id and name come from the business's first location. Then `!!`
     * throws when business.locations is null, and first() throws when it is empty. The coordinates
     * are not taken from that fallback. For example, with location null and locations [A, B],
     * locationId is A.id, locationName is A.name, and both coordinates are null.
     */
    constructor(business: Business, location: Location?): this(
        business.id,
        business.name,
        business.categories.firstOrNull()?.name ?: "",
        business.images.firstOrNull(),
        business.logo,
        location?.id ?: business.locations!!.first().id,
        location?.name ?: business.locations!!.first().name,
        location?.address?.center?.lat,
        location?.address?.center?.long
    )
    /**
     * This has no fallback: a null location leaves the location id, name and both coordinates
     * null.
     */
    constructor(business: LocationDetails, location: Location?): this(
        business.id,
        business.name,
        business.category,
        business.hero,
        business.logo,
        location?.id,
        location?.name,
        location?.address?.center?.lat,
        location?.address?.center?.long
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            parcel.writeString(this@InitialLocationDetails.id)
            parcel.writeString(this@InitialLocationDetails.name)
            parcel.writeString(this@InitialLocationDetails.category)
            parcel.writeString(this@InitialLocationDetails.hero)
            parcel.writeString(this@InitialLocationDetails.logo)
            parcel.writeString(this@InitialLocationDetails.locationId)
            parcel.writeString(this@InitialLocationDetails.locationName)
            // A flag shows whether each coordinate is present. A latitude of 52.5 writes 1 and
            // then 52.5. A null latitude writes only 0, with no double after it.
            if (this@InitialLocationDetails.locationLatitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(this@InitialLocationDetails.locationLatitude)
            }
            if (this@InitialLocationDetails.locationLongitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(this@InitialLocationDetails.locationLongitude)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InitialLocationDetails> {
        override fun createFromParcel(parcel: Parcel): InitialLocationDetails {
            return parcel.run {
                // The first three strings are asserted non-null, so a parcel that holds a null id,
                // name or category throws here, even though these properties are nullable.
                InitialLocationDetails(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    with (readInt()) {
                        // A flag of 0 gives null and reads no double. Any other flag reads the
                        // double that follows, which matches how writeToParcel wrote it.
                        if (this == 0) {
                            null
                        } else {
                            readDouble()
                        }
                    },
                    with (readInt()) {
                        if (this == 0) {
                            null
                        } else {
                            readDouble()
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<InitialLocationDetails?> {
            return arrayOfNulls(size)
        }
    }
}
