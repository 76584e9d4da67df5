/*
 * Holds a banner-action layout's data binding, typed for headline-meta items, and is open so that
 * other holders can extend it.
 */
package com.welbeto.ui.adapter.delegate

import androidx.databinding.ViewDataBinding
import com.welbeto.ui.list.DataBindingViewHolder
import com.welbeto.ui.base.item.HeadlineMetaListItem

open class BannerActionViewHolder(binding: ViewDataBinding) :
    DataBindingViewHolder<ViewDataBinding, HeadlineMetaListItem>(binding)
