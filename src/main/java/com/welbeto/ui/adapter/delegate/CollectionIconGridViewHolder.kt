/*
 * Shows a nested list of IconTextListItem children, each drawn by IconTextDelegate, in a
 * four-column grid; for example, ten children fill rows of 4, 4 and 2.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.welbeto.ui.data.CollectionIconGridContainer
import com.welbeto.ui.data.viewmodel.IconTextListItem

class CollectionIconGridViewHolder(itemView: View) : NestedRecyclerViewHolder<CollectionIconGridContainer, IconTextListItem> (
    itemView, IconTextDelegate()
) {
    init {
        recyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
    }
}
