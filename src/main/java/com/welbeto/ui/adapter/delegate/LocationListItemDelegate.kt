/*
 * Builds location rows for a delegated list whose items are matched by class. The style chosen at
 * construction, which defaults to a text action, picks one of two data-binding layouts, and both
 * are wrapped in the same binding holder. Binding only wires a click on the row to the inherited
 * item click listener, passing the item and its position.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welbeto.ui.R
import com.welbeto.ui.base.item.PunchCardListItem
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.databinding.LmgListitemLocationListActionIconBinding
import com.welbeto.ui.databinding.LmgListitemLocationListBinding

class LocationListItemDelegate<I : PunchCardListItem, T : LMGListItem>(
        clazz : Class<I>,
        private val style: Style = Style.ActionWithText
) :
        BaseItemDelegate<I, T, BindingListViewHolder>(clazz) {

    /**
     * Kept by name, so the enum constants are not removed or renamed by code shrinking.
     */
    @Keep
    enum class Style {
        ActionWithIcon,
        ActionWithText
    }

    override fun createViewHolder(group: ViewGroup) = onCreateViewHolder(group)

    override fun onCreateViewHolder(parent: ViewGroup) : BindingListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when must cover every style, so adding a constant forces a matching layout branch
        // here.
        val binding = when (style) {
            Style.ActionWithIcon -> this.inflateActionIconBinding(inflater, parent)
            Style.ActionWithText -> this.inflateTextBinding(inflater, parent)
        }
        return BindingListViewHolder(binding)
    }

    override fun isForItem(item: T, items: List<T>, position: Int) = itemClass.isInstance(item)

    private fun inflateTextBinding(inflater: LayoutInflater, parent: ViewGroup) =
        DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.lmg_listitem_location_list,
                parent,
                false
        ) as LmgListitemLocationListBinding

    private fun inflateActionIconBinding(inflater: LayoutInflater, parent: ViewGroup) =
        DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.lmg_listitem_location_list_action_icon,
                parent,
                false
        ) as LmgListitemLocationListActionIconBinding

    override fun bindViewHolder(
        item: I,
        viewHolder: BindingListViewHolder,
        position: Int
    ) {
        // The listener captures the item and the position passed at bind time, and a null listener
        // makes the click do nothing.
        viewHolder.itemView.setOnClickListener { view -> itemClickListener?.invoke(view, item, position) }
    }
}
