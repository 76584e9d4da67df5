/*
 * Fills a single card's texts and image from an editable-text item. It looks up each view once
 * when the holder is made and reuses them on every bind.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welbeto.ui.R
import com.welbeto.ui.list.ItemViewHolder
import com.welbeto.ui.base.item.EditableTextListItem
import com.welbeto.ui.databinding.glideSrc

class SingleCardViewHolder(itemView: View) : ItemViewHolder<EditableTextListItem>(itemView) {
    /**
     * The views are used without null checks in bind, so the layout must contain every one of
     * these ids.
     */
    private val headline = itemView.findViewById<TextView>(R.id.lmg_list_item_headline)
    private val subheadline = itemView.findViewById<TextView>(R.id.lmg_list_item_subheadline)
    private val description = itemView.findViewById<TextView>(R.id.lmg_list_item_description)
    private val overline = itemView.findViewById<TextView>(R.id.lmg_list_item_overline)
    private val image = itemView.findViewById<ImageView>(R.id.lmg_list_item_image)
    private val bottomGradient = itemView.findViewById<View>(R.id.lmg_list_item_bottom_gradient)
    override fun bind(item: EditableTextListItem) {
        this.headline.text = item.headline
        this.subheadline.text = item.subheadline
        this.description.text = item.description
        this.overline.text = item.overline
        // Loads the item's image through the glideSrc binding helper with fixed flag arguments.
        image.glideSrc(item.image, false, null, false, null)
        // A null, empty or whitespace-only description collapses its view. The other texts are set
        // even when empty.
        description.visibility = if (item.description.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
