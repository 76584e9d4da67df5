package com.welbeto.ui.list

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.welbeto.ui.adapter.delegate.LoadingSpinnerDelegate
import com.welbeto.ui.data.LMGListItem

/**
 * A [DelegateListAdapter] with a special loading spinner delegate item.
 * Provides the ability to set an indicator of whether the list is currently loading
 */
open class LoadingAdapter<I : LMGListItem>(manager: AdapterDelegatesManager<List<I>>) :
    DelegateListAdapter<I>(manager) {

    private val loadingSpinnerDelegate = LoadingSpinnerDelegate<I>()

    var isLoading: Boolean = false
        set(showLoading) {
            if (field != showLoading) {
                field = showLoading
                if (showLoading) {
                    // The field is already true here, so itemCount - 1 is the new spinner's
                    // position.
                    notifyItemInserted(itemCount - 1)
                } else {
                    // The field is already false here, so itemCount is the old spinner's position.
                    notifyItemRemoved(itemCount)
                }
            }
        }

    init {
        // Registers the spinner under its layout resource as the view type.
        @Suppress("UNCHECKED_CAST")
        manager.addDelegate(LoadingSpinnerDelegate.layoutRes, loadingSpinnerDelegate as AdapterDelegate<List<I>>)
    }

    /**
     * While loading, one extra row follows the submitted items.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (isLoading) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // the spinner is the last item while loading
        if (position == itemCount - 1 && isLoading) {
            @Suppress("UNCHECKED_CAST")
            return manager.getViewType(loadingSpinnerDelegate as AdapterDelegate<List<I>>)
        }

        return super.getItemViewType(position)
    }
}
