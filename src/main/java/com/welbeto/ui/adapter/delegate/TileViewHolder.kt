package com.welbeto.ui.adapter.delegate

import com.welbeto.ui.databinding.LmgListitemTileBinding
import com.welbeto.ui.list.DataBindingViewHolder
import com.welbeto.ui.base.item.TileListItem

// Naming this viewHolder based on it's layout
class TileViewHolder(binding: LmgListitemTileBinding) : DataBindingViewHolder<LmgListitemTileBinding, TileListItem>(binding)
