/*
 * Shows a loading row in a delegated list: it claims only the slot past the last item, inflates a
 * fixed layout into a plain holder and binds nothing.
 */
package com.welbeto.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.welbeto.ui.R
import com.welbeto.ui.data.LMGListItem

class LoadingSpinnerDelegate<I: LMGListItem> : AdapterDelegate<List<I>>() {
    companion object {
        @JvmField
        val layoutRes: Int = R.layout.lmg_listitem_loading
    }

    // The spinner takes the row after the last item.
    override fun isForViewType(items: List<I>, position: Int) : Boolean {
        // With 5 items only position 5 matches, so the adapter's item count must include that
        // extra row for the spinner to appear.
        return position == items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SimpleViewHolder(inflater.inflate(layoutRes, parent, false))
    }

    override fun onBindViewHolder(items: List<I>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // No item backs this row, so there is nothing to bind.
        return
    }
}
