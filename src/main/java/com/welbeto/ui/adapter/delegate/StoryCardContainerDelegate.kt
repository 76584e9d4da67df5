/*
 * Builds a container row that holds a group of story cards. It inflates the container layout and
 * hands it, along with the class of the inner card items, to a horizontal snap holder.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.ui.R
import com.welbeto.ui.base.item.GroupedListItems
import com.welbeto.ui.base.item.StoryCardListItem
import com.welbeto.ui.data.LMGListItem

/**
 * Delegate for a list item containing a list of stories to display, shown in a horizontal list.
 */
class StoryCardContainerDelegate<I : GroupedListItems<SI>, SI : StoryCardListItem, T : LMGListItem>(
        clazz : Class<I>,
        clazzSI: Class<SI>
) :
        NotifyingDelegate<I, SI, T, HorizontalSnapViewHolder<I, SI>>(clazz) {
    companion object {
        inline operator fun <reified I : GroupedListItems<SI>, reified SI : StoryCardListItem, T : LMGListItem> invoke(pool: RecyclerView.RecycledViewPool) = StoryCardContainerDelegate<I, SI, T>(I::class.java, SI::class.java)
    }

    /**
     * Kept so each new holder learns the class of the cards in a group, since generic types are
     * erased at run time.
     */
    private val siClass = clazzSI

    override fun newViewHolder(parent: ViewGroup, viewPool: RecyclerView.RecycledViewPool) : HorizontalSnapViewHolder<I, SI> {
        val container = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.lmg_listitem_story_card_container, parent, false)
        return HorizontalSnapViewHolder(container, siClass)
    }
}
