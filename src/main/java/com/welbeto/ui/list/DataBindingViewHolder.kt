package com.welbeto.ui.list

import androidx.databinding.ViewDataBinding

/**
 * [ItemViewHolder] that binds its item through a [ViewDataBinding]
 */
open class DataBindingViewHolder<T : ViewDataBinding, I : Any>(val binding: T) : ItemViewHolder<I>(binding.root) {
    override fun bind(item: I) {
        // The layout must declare a variable named item. The pending bindings are then applied at
        // once.
        binding.setVariable(com.welbeto.ui.BR.item, item)
        binding.executePendingBindings()
    }
}
