/*
 * Presents one offer of a business as both a story card and a tile list item, reading most values
 * from the offer on every access. Equality ignores the business and tracks the mutable
 * pending-action flag, so toggling that flag makes the item compare as changed while its hash
 * stays that of the offer.
 */
package com.welbeto.ui.data

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Flag
import com.welbeto.domain.data.Offer
import com.welbeto.ui.R
import com.welbeto.ui.base.item.StoryCardListItem
import com.welbeto.ui.base.item.TileListItem
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.TextBindingString
import com.welbeto.ui.util.formatCityState

data class BusinessOfferViewModel(
    val offer: Offer,
    val business: Business
) : StoryCardListItem,
    TileListItem {

    /**
     * Not a constructor property, so only the explicit equals below accounts for it.
     */
    var actionIsPending = false

    override fun equals(other: Any?): Boolean {
        return other is BusinessOfferViewModel && other.offer == offer && other.actionIsPending == actionIsPending
    }

    override fun hashCode(): Int {
        return offer.hashCode()
    }

    override val id: String
        get() = offer.id

    override val flag: Flag?
        get() = offer.flag

    // Business data
    val businessId get() = business.id

    // Story Card data
    override val storyCardHeadline: String
        get() = offer.headline

    override val storyCardSubHeadline: BindingString
        get() = tileSubHeadline

    override val storyCardOverline: String?
        get() = null

    override val storyCardImage: String?
        get() = offer.images?.firstOrNull()

    override val storyCardSecondaryInfo: String?
        get() = null

    // Tile data
    override val showTileOverline: Boolean
        get() = false

    /**
     * City and state of the first location's address; null when there are no locations or that
     * address is null.
     */
    override val tileOverline: String?
        get() = offer.locations?.firstOrNull()?.address?.let { it.formatCityState() }

    override val tileHeadline: String
        get() = offer.headline

    override val tileSubHeadline: BindingString
        get() = TextBindingString(offer.subHeadline)

    override val tileImage: String?
        get() = storyCardImage

    // Punch card data
    override val punchCardProgressCurrent: Int?
        get() = offer.stateMeta?.progressCurrent

    override val punchCardProgressTotal: Int?
        get() = offer.stateMeta?.progressTotal

    /**
     * Evaluated once at construction, not on each access. A missing total counts as 0: current 2
     * with total 5 gives true, while any current with total null or 0 gives false.
     */
    private val showPunchCardProgress =
        punchCardProgressCurrent != null && (punchCardProgressTotal ?: 0) > 0

    override val displayPunchCardProgress: Boolean
        get() = showPunchCardProgress
    
    /**
     * Exhaustive on a non-null Boolean; the result is a theme attribute id, not a drawable id.
     */
    override val actionIcon: Int
        get() = when (offer.isBookmarked) {
            true -> R.attr.lmgIconBookmarkRegularActive
            false -> R.attr.lmgIconBookmarkRegular
        }
}
