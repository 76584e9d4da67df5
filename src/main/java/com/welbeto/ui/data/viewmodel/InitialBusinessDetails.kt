/*
 * Holds a business's id, name, category, hero image and logo, which may be known before the full
 * details are loaded, and makes them Parcelable. The secondary constructors fill these five fields
 * from a bare id, a domain Business or another BusinessDetails. Only those five strings go through
 * the parcel, and CREATOR reads them back in the order writeToParcel wrote them.
 */
package com.welbeto.ui.data.viewmodel

import android.os.Parcel
import android.os.Parcelable

import com.welbeto.domain.data.Business

data class InitialBusinessDetails(
    override val id: String,
    override val name: String,
    override val category: String,
    override val hero: String?,
    override val logo: String?
): BusinessDetails(), Parcelable {

    /**
     * These keep their defaults because nothing here assigns them, and they are not parcelled, so
     * a restored copy has the same defaults.
     */
    override var description: String? = null
        private set
    override var locationCount: Int = 0
        private set
    override var phone: String? = null
        private set
    override var website: String? = null
        private set

    /**
     * With only an id known, name and category become empty strings and both images null.
     */
    constructor(businessId: String): this(
        businessId, "", "", null, null
    )
    /**
     * Category is the first category's name, or an empty string if there are none. Hero is the
     * first image, or null.
     */
    constructor(business: Business): this(
        business.id,
        business.name,
        business.categories.firstOrNull()?.name ?: "",
        business.images.firstOrNull(),
        business.logo
    )
    constructor(business: BusinessDetails): this(
        business.id,
        business.name,
        business.category,
        business.hero,
        business.logo
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        parcel.writeString(this.category)
        parcel.writeString(this.hero)
        parcel.writeString(this.logo)
    }

    companion object CREATOR : Parcelable.Creator<InitialBusinessDetails> {
        override fun createFromParcel(parcel: Parcel): InitialBusinessDetails {
            // The non-null asserts throw if id, name or category comes back null from the parcel.
            return InitialBusinessDetails(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                category = parcel.readString()!!,
                hero = parcel.readString(),
                logo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InitialBusinessDetails?> {
            return arrayOfNulls(size)
        }
    }
}
