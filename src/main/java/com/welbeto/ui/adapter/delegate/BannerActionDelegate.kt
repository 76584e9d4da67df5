/*
 * Supplies a delegate for headline-meta items. It inflates the banner-action layout through its
 * data-binding class and claims any list entry of the configured item class. On bind it wires the
 * layout's action button so that a tap reports the view, the item and the adapter position to the
 * shared item click listener.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import com.welbeto.ui.R
import com.welbeto.ui.base.item.HeadlineMetaListItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.LmgListitemBannerActionBinding

class BannerActionDelegate<I : HeadlineMetaListItem, T : LMGListItem>(clazz: Class<I>) :
    BaseItemDelegate<I, T, BannerActionViewHolder>(clazz) {
    override fun createViewHolder(group: ViewGroup): BannerActionViewHolder {
        return BannerActionViewHolder(
            LmgListitemBannerActionBinding.inflate(
                LayoutInflater.from(
                    group.context
                ), group, false
            )
        )
    }

    /**
     * Matches by runtime class only, so subclasses of the configured class are claimed too. The
     * position and sibling items are ignored.
     */
    override fun isForItem(item: T, items: List<T>, position: Int): Boolean =
        itemClass.isInstance(item)

    override fun bindViewHolder(item: I, vh: BannerActionViewHolder, position: Int) {
        // The button is looked up on every bind, and binding does nothing if the layout lacks it.
        // Each bind replaces the listener, so a recycled holder always reports its newest item and
        // position.
        vh.itemView.findViewById<Button?>(R.id.lmg_list_item_action)?.let { button ->
            button.setOnClickListener {
                itemClickListener?.invoke(it, item, position)
            }
        }
    }

}
