/*
 * Parcelable list row for one location: an id, a headline, an optional subheadline and optional
 * meta and image strings. The subheadline is wrapped in a TextBindingString for display, and
 * secondary info and flag are always null. writeToParcel writes the five constructor strings in
 * order, and CREATOR reads them back in that same order, so the two must stay aligned.
 */
package com.welbeto.ui.location.selector

import android.os.Parcel
import android.os.Parcelable
import com.welbeto.domain.data.Flag
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.TextBindingString
import com.welbeto.ui.base.item.PunchCardListItem

data class LocationSelectorListItem(
    override val id: String,
    override val listItemHeadline: String,
    val subHeadline: String?,
    override val listItemMeta: String? = null,
    override val listItemImage: String? = null
) : PunchCardListItem, Parcelable {
    /**
     * Derived from subHeadline rather than parcelled, so it is rebuilt whenever an item is read
     * back.
     */
    override val listItemSubheadline = TextBindingString(subHeadline)
    override val listItemSecondaryInfo: BindingString? = null
    override val flag: Flag? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(listItemHeadline)
        parcel.writeString(subHeadline)
        parcel.writeString(listItemMeta)
        parcel.writeString(listItemImage)
    }

    /**
     * Naming the companion CREATOR exposes it under the static field name that Parcelable reading
     * looks for.
     */
    companion object CREATOR : Parcelable.Creator<LocationSelectorListItem> {
        override fun createFromParcel(parcel: Parcel): LocationSelectorListItem =
            LocationSelectorListItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<LocationSelectorListItem?> = arrayOfNulls(size)
    }
}
