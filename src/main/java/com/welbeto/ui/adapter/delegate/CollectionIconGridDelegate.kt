/*
 * Builds the view holder for a CollectionIconGridContainer row. It inflates the shared
 * nested-container layout, paints it with the theme's background colour and hands it to
 * CollectionIconGridViewHolder, which lays out the child items as a grid.
 */
package com.welbeto.ui.adapter.delegate

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbeto.ui.R
import com.welbeto.ui.data.CollectionIconGridContainer
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.viewmodel.IconTextListItem

class CollectionIconGridDelegate : NestedItemDelegate<CollectionIconGridContainer, IconTextListItem, LMGListItem, CollectionIconGridViewHolder> (
    CollectionIconGridContainer::class.java
) {
    override fun createViewHolder(parent: ViewGroup, viewPool: RecyclerView.RecycledViewPool): CollectionIconGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lmg_listitem_nested_container, parent, false)

        // Use the theme's background color as this view's background
        val backgroundValue = TypedValue()
        // With resolveRefs set to true, the lookup follows a reference to a colour resource. If
        // the attribute holds a literal colour instead, resourceId is 0, and
        // setBackgroundResource(0) then clears the background.
        view.context.theme.resolveAttribute(R.attr.lmgColorBackground, backgroundValue, true)
        view.setBackgroundResource(backgroundValue.resourceId)

        return CollectionIconGridViewHolder(view)
    }
}
