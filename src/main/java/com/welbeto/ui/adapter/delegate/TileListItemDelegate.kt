/*
 * Delegate for single TileListItem rows of class I. It inflates the tile layout through its
 * generated binding into a TileViewHolder, and is open so subclasses can extend it.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.LmgListitemTileBinding
import com.welbeto.ui.base.item.TileListItem

open class TileListItemDelegate<I : @JvmWildcard TileListItem, T : LMGListItem>(clazz: Class<I>)
    : BaseItemDelegate<I, T, TileViewHolder>(clazz) {

    override fun createViewHolder(parent: ViewGroup): TileViewHolder {
        return TileViewHolder(
                LmgListitemTileBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        )
    }

    /**
     * Forwards the untyped call to createViewHolder.
     */
    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(group)
    }

    override fun isForItem(item: T, items: List<T>, position: Int) =
            itemClass.isInstance(item)

    companion object {
        // This reified invoke builds the delegate as TileListItemDelegate<Tile, LMGListItem>()
        // without passing the class explicitly.
        inline operator fun <reified I : @JvmWildcard TileListItem, T : LMGListItem>
                invoke(): TileListItemDelegate<I, T> = TileListItemDelegate(I::class.java)
    }
}
