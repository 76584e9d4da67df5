/*
 * Presents a business in list, story card and tile layouts and as a group header whose items are
 * its offers, each wrapped together with this business. The offer items, list meta and story card
 * subheadline are built once at construction; other values are read on each access. Punch card
 * progress and the action icon are always off here.
 */
package com.welbeto.ui.data

import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Flag
import com.welbeto.ui.base.item.GroupedListItems
import com.welbeto.ui.base.item.HeaderedListItemGroup
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.base.item.StoryCardListItem
import com.welbeto.ui.base.item.TileListItem
import com.welbeto.ui.base.item.TileListItemGroup
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.TextBindingString
import com.welbeto.ui.util.formatCityState
import com.welbeto.ui.util.formatFirstDistance
import com.welbeto.ui.util.locationsLabel

data class BusinessViewModel(
    val business: Business
) : StoryCardListItem, PunchCardListItem, TileListItem, GroupedListItems<BusinessOfferViewModel>,
    TileListItemGroup<BusinessOfferViewModel>, LMGListItem,
    HeaderedListItemGroup<BusinessOfferViewModel, BusinessViewModel> {

    override val flag: Flag?
        get() = null

    /**
     * Comparing items also picks up each offer item's pending flag; hashCode stays the generated
     * one over business alone, which equal instances share.
     */
    override fun equals(other: Any?): Boolean {
        return other is BusinessViewModel && other.business == business && other.items == items
    }

    override val id: String
        get() = business.id

    /**
     * New wrappers start with actionIsPending false, so rebuilding this model clears any pending
     * state.
     */
    override val items: List<BusinessOfferViewModel> =
        business.offers.map { BusinessOfferViewModel(it, business) }

    private val showPunchCardProgress = false

    // List Item data

    override val listItemHeadline: String
        get() = business.name

    override val listItemImage: String?
        get() = business.logo

    override val listItemSecondaryInfo: BindingString
        get() = TextBindingString(business.slogan)

    val listItemOverline: String?
        get() = business.categories.firstOrNull()?.name

    override val listItemSubheadline: BindingString?
        get() = storyCardSubHeadline

    /**
     * True exactly when listItemOverline has a category to read from; the tile values reuse both.
     */
    val listItemShowOverline: Boolean
        get() = business.categories.isNotEmpty()

    override val listItemMeta: String? =
        business.locations?.let { formatFirstDistance(it) }


    // Story Card data
    override val storyCardHeadline: String
        get() = business.name

    override val storyCardSubHeadline: BindingString? =
        business.locations?.let { locationsLabel(it) }

    override val storyCardOverline: String?
        get() = business.categories.firstOrNull()?.name

    /**
     * Only the first offer's first image: if that offer has no images the result is null even when
     * later offers have some.
     */
    override val storyCardImage: String?
        get() = business.offers.firstOrNull()?.images?.firstOrNull()

    /**
     * Falls back to an empty string when there is no location or address, since the type is
     * non-null.
     */
    override val storyCardSecondaryInfo: String
        get() = business.locations?.firstOrNull()?.address?.formatCityState() ?: ""

    // Tile data
    override val showTileOverline: Boolean
        get() = listItemShowOverline

    override val tileOverline: String?
        get() = listItemOverline

    override val tileHeadline: String
        get() = business.name

    override val tileSubHeadline: BindingString?
        get() = storyCardSubHeadline

    override val tileImage: String?
        get() = storyCardImage

    // Punch card data
    override val punchCardProgressCurrent: Int? = null

    override val punchCardProgressTotal: Int? = null

    override val displayPunchCardProgress: Boolean
        get() = showPunchCardProgress

    /**
     * The business is its own header above its offers.
     */
    override val header: BusinessViewModel
        get() = this

    override val actionIcon: Int? = null
}
