/*
 * Builds single-line selector rows for a delegated list in the same way as the plain single-line
 * rows, but with the selector layout. Rows are inflated through data binding into a banner action
 * holder, and items are claimed by an instance check on the item class.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.welbeto.ui.R
import com.welbeto.ui.base.item.HeadlineMetaListItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.LmgListitemSingleLineSelectorBinding

class SingleLineListItemSelectorDelegate<I : HeadlineMetaListItem, T : LMGListItem>(
        clazz: Class<I>
) : BaseItemDelegate<I, T, BannerActionViewHolder>(clazz) {
    companion object {
        inline operator fun <reified I : HeadlineMetaListItem, T : LMGListItem> invoke() = SingleLineListItemSelectorDelegate<I, T>(I::class.java)
    }

    override fun createViewHolder(parent: ViewGroup): BannerActionViewHolder {
        // The declared type fixes which generated binding DataBindingUtil.inflate returns, so it
        // must match the selector layout.
        val binding : LmgListitemSingleLineSelectorBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.lmg_listitem_single_line_selector,
                parent,
                false)
        return BannerActionViewHolder(binding)
    }

    override fun onCreateViewHolder(group: ViewGroup) = createViewHolder(group)

    override fun isForItem(item: T, items: List<T>, position: Int) = itemClass.isInstance(item)
}
