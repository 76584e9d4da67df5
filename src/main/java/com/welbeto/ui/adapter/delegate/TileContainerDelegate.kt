package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.ui.R
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.base.item.TileListItem
import com.welbeto.ui.base.item.TileListItemGroup

class TileContainerDelegate<I : @JvmWildcard TileListItemGroup<@JvmWildcard NI>, NI : TileListItem, T : LMGListItem>(
        clazz: Class<I>,
        clazzNI: Class<NI>
)
    : NestedItemDelegate<I, NI, T, NestedContainerViewHolder<I, NI>>(clazz) {

    /**
     * This class is passed on to each new holder, so that holder's GridTileDelegate knows which
     * tile class to draw.
     */
    private val nestedItemClass = clazzNI

    override fun createViewHolder(parent: ViewGroup, viewPool: RecyclerView.RecycledViewPool): NestedContainerViewHolder<I, NI> {
        return NestedContainerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.lmg_listitem_nested_container, parent, false),
                nestedItemClass)
    }

    companion object {
        /**
         * This reified operator invoke lets callers write TileContainerDelegate<Group, Tile,
         * LMGListItem>() and have both classes filled in.
         */
        inline operator fun <reified I : @JvmWildcard TileListItemGroup<@JvmWildcard NI>, reified NI : TileListItem, T : LMGListItem>
                invoke(): TileContainerDelegate<I, NI, T> = TileContainerDelegate(I::class.java, NI::class.java)
    }
}
