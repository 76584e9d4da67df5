/*
 * Carries five optional branding strings (title, logo, background, CTA URL, description) between
 * components as a Parcelable. Instances come from Builder or from a Parcel, because the main
 * constructor is private. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.welbeto.ui.collection

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CollectionBranding private constructor(
        val title: String?,
        val logo: String?,
        val background: String?,
        val ctaUrl: String?,
        val description: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(logo)
        dest.writeString(background)
        dest.writeString(ctaUrl)
        dest.writeString(description)
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionBranding> = object : Parcelable.Creator<CollectionBranding> {
            override fun createFromParcel(source: Parcel): CollectionBranding {
                return CollectionBranding(source)
            }

            override fun newArray(size: Int): Array<CollectionBranding?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Intermediate builder for collection branding objects.
     */
    @Keep
    class Builder {
        /**
         * Every builder field starts as null and stays null unless its setter is called.
         */
        private var title: String? = null
        private var logo: String? = null
        private var background: String? = null
        private var ctaUrl: String? = null
        private var description: String? = null

        fun title(title: String?): Builder {
            this.title = title

            return this
        }

        fun logo(logo: String?): Builder {
            this.logo = logo

            return this
        }

        fun background(background: String?): Builder {
            this.background = background

            return this
        }

        fun ctaUrl(ctaUrl: String?): Builder {
            this.ctaUrl = ctaUrl

            return this
        }

        fun description(description: String?): Builder {
            this.description = description

            return this
        }

        /**
         * Finish building the collection branding object.
         */
        fun build(): CollectionBranding {
            // Each call creates a new instance from the current values, so a builder can be
            // changed and reused without affecting earlier results.
            return CollectionBranding(this.title, this.logo, this.background, this.ctaUrl, this.description)
        }
    }
}
