/*
 * Shows a TileListItemGroup's tiles in a nested list, with children drawn by GridTileDelegate for
 * the given tile class and an equal gap between tiles.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import com.welbeto.ui.R
import com.welbeto.ui.base.item.TileListItem
import com.welbeto.ui.base.item.TileListItemGroup
import com.welbeto.ui.util.EqualSpacingItemDecoration

class NestedContainerViewHolder<I : TileListItemGroup<out T>, T : @JvmWildcard TileListItem> (
        itemView: View, clazz: Class<T>
)
    : NestedRecyclerViewHolder<I, T>(
        itemView, GridTileDelegate(clazz)
) {
    init {
        // getDimensionPixelSize rounds the dimension to whole pixels.
        val tileSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.lmg_spacing_small)
        recyclerView.addItemDecoration(EqualSpacingItemDecoration(tileSpacing, 1))
    }
}
