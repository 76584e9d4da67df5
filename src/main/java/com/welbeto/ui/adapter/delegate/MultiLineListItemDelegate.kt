/*
 * Builds multi-line rows for a delegated list: each row inflates the generated multi-line binding
 * into a binding holder, and an item is claimed when it is an instance of the delegate's item
 * class.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.LmgListitemMultilineBinding

open class MultiLineListItemDelegate<I : PunchCardListItem, T : LMGListItem>(
        clazz : Class<I>
) : BaseItemDelegate<I, T, BindingListViewHolder>(clazz) {
    companion object {
        /**
         * Lets callers write MultiLineListItemDelegate<Item, T>() and have the class taken from
         * the reified type.
         */
        inline operator fun <reified I : PunchCardListItem, T : LMGListItem> invoke() = MultiLineListItemDelegate<I, T>(I::class.java)
    }

    override fun createViewHolder(parent: ViewGroup) : BindingListViewHolder {
        val binding = LmgListitemMultilineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return BindingListViewHolder(binding)
    }

    override fun onCreateViewHolder(group: ViewGroup) = createViewHolder(group)

    override fun isForItem(item: T, items: List<T>, position: Int) = itemClass.isInstance(item)
}
