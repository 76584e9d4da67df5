/*
 * Supplies the inner view holder for a list delegate whose items are headered groups of story
 * cards and punch cards. Everything else is inherited from StoryCardContainerDelegate2; this
 * subclass only inflates the two-line item layout.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welbeto.ui.base.item.HeaderedListItemGroup
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.base.item.StoryCardListItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.LmgListitemTwoLineBinding

/**
 * Open so that other delegates can extend it, but the constructor is internal, so only this module
 * can create one.
 */
open class TwoLineListItemDelegate<I : HeaderedListItemGroup<out SI, out PunchCardListItem>, SI : StoryCardListItem, T : LMGListItem>
    internal constructor(
        clazz: Class<I>,
        clazzSI: Class<SI>
) : StoryCardContainerDelegate2<I, SI, T, PunchCardListItem, BindingListViewHolder>(clazz, clazzSI) {
    override fun createInnerViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BindingListViewHolder {
        // Passing false leaves attaching the view to the caller, and parent only supplies the
        // layout parameters.
        return BindingListViewHolder(LmgListitemTwoLineBinding.inflate(layoutInflater, parent, false))
    }
}
