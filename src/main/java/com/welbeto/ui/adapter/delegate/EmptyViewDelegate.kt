/*
 * Lets the list adapter render an EmptyViewListItem. It claims any item that is an instance of
 * that class and inflates the empty-view layout through data binding into an EmptyViewHolder.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.ui.R
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.LmgListitemEmptyViewBinding
import com.welbeto.ui.base.item.EmptyViewListItem

class EmptyViewDelegate : BaseItemDelegate<EmptyViewListItem, LMGListItem, EmptyViewHolder>(EmptyViewListItem::class.java)
{
    /**
     * This untyped entry point forwards to createViewHolder, so both paths inflate the same
     * layout.
     */
    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(group)
    }

    override fun createViewHolder(parent: ViewGroup): EmptyViewHolder {
        return EmptyViewHolder(DataBindingUtil.inflate<LmgListitemEmptyViewBinding>(
                LayoutInflater.from(parent.context),
            R.layout.lmg_listitem_empty_view,
                parent,
                false))
    }

    /**
     * Only the item's runtime type decides the match; the list and position are ignored, and
     * subclasses of EmptyViewListItem match too.
     */
    override fun isForItem(item: LMGListItem, items: List<LMGListItem>, position: Int) =
            itemClass.isInstance(item)
}
