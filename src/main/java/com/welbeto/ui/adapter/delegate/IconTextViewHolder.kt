/*
 * Shows a label and an icon for an IconTextListItem, using a fixed string and drawable for the
 * MORE_ITEM entry instead of the item's own data.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welbeto.ui.R
import com.welbeto.ui.data.viewmodel.IconTextListItem
import com.welbeto.ui.databinding.glideSrc
import com.welbeto.ui.list.ItemViewHolder

class IconTextViewHolder(itemView: View) : ItemViewHolder<IconTextListItem>(itemView) {

    /**
     * Nullable lookups let a layout lacking either view still bind; the missing view is simply
     * skipped.
     */
    val titleView: TextView? = itemView.findViewById(R.id.lmg_listitem_title)
    val iconView: ImageView? = itemView.findViewById(R.id.lmg_listitem_icon)

    override fun bind(item: IconTextListItem) {
        if (item == IconTextListItem.MORE_ITEM) {
            titleView?.setText(R.string.lmg_action_more)
            iconView?.setImageResource(R.drawable.lmg_ic_more_horiz_black_24dp)
        } else {
            titleView?.text = item.label
            // Clearing the image when there is no icon stops a recycled row from keeping the
            // previous item's picture.
            if (item.icon.isNullOrEmpty()) {
                iconView?.setImageDrawable(null)
            } else {
                iconView?.glideSrc(item.icon, false, null, cornerRadius = null)
            }
        }
    }

}
