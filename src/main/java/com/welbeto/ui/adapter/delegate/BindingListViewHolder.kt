/*
 * Fixes the data-binding view holder to a plain ViewDataBinding and PunchCardListItem items,
 * adding nothing of its own.
 */
package com.welbeto.ui.adapter.delegate

import androidx.databinding.ViewDataBinding
import com.welbeto.ui.list.DataBindingViewHolder
import com.welbeto.ui.base.item.PunchCardListItem

open class BindingListViewHolder(binding: ViewDataBinding) :
    DataBindingViewHolder<ViewDataBinding, PunchCardListItem>(binding) {
}
