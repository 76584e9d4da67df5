/*
 * Holds the data-bound empty-view layout and leaves binding of the EmptyViewListItem entirely to
 * DataBindingViewHolder.
 */
package com.welbeto.ui.adapter.delegate

import androidx.databinding.ViewDataBinding
import com.welbeto.ui.list.DataBindingViewHolder
import com.welbeto.ui.base.item.EmptyViewListItem

class EmptyViewHolder(binding: ViewDataBinding)
    : DataBindingViewHolder<ViewDataBinding, EmptyViewListItem>(binding)
