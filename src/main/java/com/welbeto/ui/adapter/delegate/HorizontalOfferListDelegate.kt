/*
 * Builds the row that shows a HorizontalOfferListContainer as a nested horizontal list of
 * VerticalOfferListContainer columns. createViewHolder inflates the container layout, paints it
 * with the theme's surface colour, adds equal spacing to the nested RecyclerView, and hands the
 * shared viewPool and the current offerClickListener to the new view holder. Binding, restoring
 * scroll and forwarding child clicks all come from NestedItemDelegate.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.domain.data.Offer
import com.welbeto.ui.R
import com.welbeto.ui.data.HorizontalOfferListContainer
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.VerticalOfferListContainer
import com.welbeto.ui.util.EqualSpacingItemDecoration
import com.welbeto.ui.util.ThemeUtils

class HorizontalOfferListDelegate :
    NestedItemDelegate<HorizontalOfferListContainer, VerticalOfferListContainer, LMGListItem, HorizontalOfferListViewHolder>(
        HorizontalOfferListContainer::class.java
    ) {

    /**
     * Passed to each holder only when it is created, so it must be set before rows are inflated;
     * later changes do not reach existing holders.
     */
    var offerClickListener: ((View, Offer) -> Unit)? = null

    override fun createViewHolder(
        parent: ViewGroup,
        viewPool: RecyclerView.RecycledViewPool
    ): HorizontalOfferListViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.lmg_listitem_story_card_container, parent, false)
        view.setBackgroundColor(
            ThemeUtils.resolveColorAttribute(
                view.context,
                R.attr.lmgColorSurface
            )
        )

        val spacing = view.context.resources.getDimensionPixelSize(R.dimen.lmg_spacing_regular)
        val recyclerView = view.findViewById<RecyclerView>(R.id.lmg_list_item_nested_recycler)
        recyclerView.addItemDecoration(EqualSpacingItemDecoration(spacing, 1))

        return HorizontalOfferListViewHolder(view, viewPool, offerClickListener)
    }

    override fun bindItem(
        item: HorizontalOfferListContainer,
        items: List<LMGListItem>,
        viewHolder: HorizontalOfferListViewHolder,
        payloads: List<Any>
    ) {
        // Only forwards to the parent, which binds the group and then scrolls the nested list back
        // to its saved position.
        super.bindItem(item, items, viewHolder, payloads)
    }
}
