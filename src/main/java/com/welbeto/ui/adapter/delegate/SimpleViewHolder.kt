/*
 * A bare view holder that wraps a view and adds no behaviour.
 */
package com.welbeto.ui.adapter.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
