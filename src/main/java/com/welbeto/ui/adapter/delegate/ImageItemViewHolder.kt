/*
 * Binds a PunchCardListItem through the inherited binding logic, then handles its optional image
 * view.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.welbeto.ui.R
import com.welbeto.ui.base.item.PunchCardListItem

class ImageItemViewHolder(binding: ViewDataBinding) : BindingListViewHolder(binding) {
    private val imageView = itemView.findViewById<ImageView>(R.id.lmg_list_item_image)

    override fun bind(item: PunchCardListItem) {
        super.bind(item)
        // Because let returns Unit, the elvis branch runs only when listItemImage is null. In that
        // case any Glide load into the view is cancelled and the view is hidden.
        item.listItemImage?.let {

        } ?: Glide.with(imageView).clear(imageView).also { imageView.visibility = View.GONE }
    }
}
