/*
 * Flattens a list of mixed content sections into a Parcel and rebuilds it. writeToParcel writes
 * the count and then each section, and the CREATOR reads the count back and decodes that many
 * sections in the same order, so the two sides must change together.
 */
package com.welbeto.ui.data.viewmodel

import android.os.Parcel
import android.os.Parcelable

import com.welbeto.ui.data.mixedcontent.MixedContentSection

class SectionsList(val sections: List<MixedContentSection>): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading count tells createFromParcel how many sections follow; an empty list writes
        // only 0.
        parcel.writeInt(sections.size)
        sections.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SectionsList> {
        override fun createFromParcel(parcel: Parcel): SectionsList {
            val sectionSize = parcel.readInt()
            val sections = ArrayList<MixedContentSection>(sectionSize)
            for (i in 0 until sectionSize) {
                // Parcelize's CREATOR is generated after Kotlin resolves this file, so it is read by name.
                @Suppress("UNCHECKED_CAST")
                val creator = MixedContentSection::class.java.getField("CREATOR").get(null) as Parcelable.Creator<MixedContentSection>
                val readValue = creator.createFromParcel(parcel)
                sections.add(readValue)
            }
            return SectionsList(sections)
        }

        override fun newArray(size: Int): Array<SectionsList?> = arrayOfNulls(size)
    }
}
