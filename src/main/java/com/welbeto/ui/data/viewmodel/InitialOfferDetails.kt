/*
 * Holds the few offer fields known before full details load. It fills every other OfferDetails
 * member with an empty, null or hidden default, and implements Parcelable so it can travel in a
 * Parcel. writeToParcel writes id, headline, subHeadline, businessName and image as strings, then
 * a presence int and the flag's enum name. createFromParcel reads them back in exactly that order,
 * so the two must always change together. Only the constructor fields are parceled.
 */
package com.welbeto.ui.data.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.welbeto.domain.data.Flag
import com.welbeto.domain.data.Location
import com.welbeto.ui.R
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.data.BusinessOfferViewModel

data class InitialOfferDetails(
    override val id: String,
    override val headline: String?,
    override val subHeadline: String?,
    override val businessName: String?,
    override val image: String?,
    override val flag: Flag?,
) : OfferDetails, Parcelable {
    override val legal: String? = null
    override val details: String? = null
    /**
     * The promo banner has a label resource but no message, and it stays hidden.
     */
    override val promo: InlineBanner = InlineBanner(
        labelRes = R.string.lmg_offer_promo_code_label,
        message = null,
        visible = false
    )
    override val schedule: InlineBanner = InlineBanner(
        label = null,
        message = null,
        visible = false
    )
    override val locations: List<LocationListItem> = emptyList()
    override val businessHeader: PunchCardListItem? = null
    override val businessDescription: String? = null
    override val additionalOffers: List<BusinessOfferViewModel> = emptyList()
    override val phone: String? = null
    override val website: String? = null
    override val promoCode: String? = null
    /**
     * This value is not written to the parcel, so a copy rebuilt by createFromParcel starts with
     * null here.
     */
    override var viewingLocation: Location? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(headline)
        parcel.writeString(subHeadline)
        parcel.writeString(businessName)
        parcel.writeString(image)
        // A 0/1 marker comes before the flag so that null can be told apart from a value. A
        // present flag is stored as marker 1 followed by its enum name.
        flag.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitialOfferDetails> {
        override fun createFromParcel(parcel: Parcel): InitialOfferDetails {
            return InitialOfferDetails(
                id = parcel.readString()!!,
                headline = parcel.readString(),
                subHeadline = parcel.readString(),
                businessName = parcel.readString(),
                image = parcel.readString(),
                flag = if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException if the stored name matches no Flag
                    // constant.
                    Flag.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<InitialOfferDetails?> {
            return arrayOfNulls(size)
        }
    }
}
