/*
 * Renders section headers with a title and an optional action label. On holder creation it
 * resolves the theme's selectable background into a drawable kept by the delegate, and it flattens
 * the card unless isElevated is set. Binding routes action taps to the private click listener and
 * shows the pressed-state foreground only while an item click listener is set.
 */
package com.welbeto.ui.adapter.delegate

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.welbeto.ui.R
import com.welbeto.ui.base.item.ActionListItem
import com.welbeto.ui.data.LMGListItem

open class SectionHeaderDelegate<I : ActionListItem, T : LMGListItem>(clazz: Class<I>) : BaseItemDelegate<I, T, SectionHeaderViewHolder>(clazz) {

    /**
     * Called with the item and position when the action text is tapped; it stays null unless
     * assigned.
     */
    private var clickListener: ((I, Int) -> Unit)? = null
    private var foreground: Drawable? = null
    /**
     * Read in createViewHolder, so it must be true before holders are created for the card to keep
     * its elevation.
     */
    protected var isElevated = false

    override fun createViewHolder(group: ViewGroup): SectionHeaderViewHolder {
        val view = LayoutInflater.from(group.context)
            .inflate(R.layout.lmg_listitem_section_header, group, false)
        TypedValue().also { value ->
            group.context.theme.resolveAttribute(
                R.attr.selectableItemBackground,
                value,
                true
            )
            // Overwritten on each holder creation, and used as the foreground at bind time.
            foreground = ContextCompat.getDrawable(group.context, value.resourceId)
        }
        if (!isElevated) {
            with(view.findViewById<CardView>(R.id.lmg_list_item_section_header)) {
                this.cardElevation = 0f
            }
        }
        return SectionHeaderViewHolder(view)
    }

    override fun isForItem(item: T, items: List<T>, position: Int): Boolean =
        itemClass.isInstance(item)

    override fun bindViewHolder(item: I, vh: SectionHeaderViewHolder, position: Int) {
        super.bindViewHolder(item, vh, position)
        vh.actionView?.setOnClickListener {
            clickListener?.invoke(item, position)
        }
        // View foreground exists only from API 23, so older devices get no pressed-state
        // foreground here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clearing the foreground on recycled holders stops a leftover foreground from showing
            // when no item click listener is set.
            if (itemClickListener == null) {
                vh.itemView.foreground = null
            } else {
                foreground?.also {
                    vh.itemView.foreground = it
                }
            }
        }
    }

}
