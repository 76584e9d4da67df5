/*
 * Builds single-line rows for a delegated list: each one inflates the single-line layout through
 * data binding and is wrapped in a banner action holder. An item is claimed only when it is an
 * instance of the item class given at construction.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.welbeto.ui.R
import com.welbeto.ui.base.item.HeadlineMetaListItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.LmgListitemSingleLineBinding

class SingleLineListItemDelegate<I : HeadlineMetaListItem, T : LMGListItem>(
        clazz: Class<I>
) : BaseItemDelegate<I, T, BannerActionViewHolder>(clazz) {
    companion object {
        inline operator fun <reified I : HeadlineMetaListItem, T : LMGListItem> invoke() = SingleLineListItemDelegate<I, T>(I::class.java)
    }

    override fun createViewHolder(parent: ViewGroup): BannerActionViewHolder {
        val binding : LmgListitemSingleLineBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.lmg_listitem_single_line,
                parent,
                false)
        return BannerActionViewHolder(binding)
    }

    /**
     * Both creation entry points lead to the same inflation, so either path yields the same kind
     * of holder.
     */
    override fun onCreateViewHolder(group: ViewGroup) = createViewHolder(group)

    override fun isForItem(item: T, items: List<T>, position: Int) = itemClass.isInstance(item)
}
