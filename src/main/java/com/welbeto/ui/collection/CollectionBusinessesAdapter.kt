/*
 * Builds one business-offer delegate when constructed, registers it with the delegate manager and
 * sends its taps to detail screens through NavigationHelper. Each launch carries a map of the
 * tapped business, location or offer. Bookmark handling is added later through the setter, which
 * replaces the delegate's notify predicate.
 */
package com.welbeto.ui.collection

import android.content.Context
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.welbeto.Client
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Offer
import com.welbeto.ui.businessdetails.BusinessDetailsActivity
import com.welbeto.ui.common.NavigationHelper
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.list.LoadingAdapter
import com.welbeto.ui.locationdetails.LocationDetailsActivity
import com.welbeto.ui.offerdetails.OfferDetailsActivity

@Keep
class CollectionBusinessesAdapter<BaseItem : LMGListItem>(
    private val context: Context,
    private val client: Client
) :
    LoadingAdapter<BaseItem>(AdapterDelegatesManager()) {
    /**
     * Given to the delegate as its viewPool.
     */
    private val pool = RecyclerView.RecycledViewPool()
    val collectionBusinessDelegate = BusinessOfferDelegate<BaseItem>().apply {
        viewPool = pool

        // Registration runs inside apply, so the delegate is already in the manager once the
        // adapter is constructed.
        manager.addDelegate(this)
        // Row tap. The map passed to NavigationHelper is filled inside the intent's apply block,
        // which runs before startActivity receives it.
        itemClickListener = { _, dataItem, _ ->
            val data = HashMap<String, Any>()
            val locations = dataItem.business.locations
            // A business with exactly one location opens that location directly
            if (locations?.size == 1) {
                NavigationHelper.startActivity(
                    client,
                    context,
                    LocationDetailsActivity.createIntent(
                        context,
                        dataItem.business,
                        locations.first()
                    ).apply {
                        data["business"] = dataItem.business
                        data["location"] = locations.first()
                    }, data
                )
            } else {
                // A null location list, or zero or several locations, ends up here and opens
                // business details by id.
                NavigationHelper.startActivity(
                    client,
                    context,
                    BusinessDetailsActivity.createIntent(context, dataItem.business.id).apply {
                        data["business"] = dataItem.business
                    }, data
                )
            }
        }
        // Offer tap. It opens offer details with the business name and a null last argument, and
        // the map holds the offer and its business.
        childClickListener = { _, parentDataItem, dataItem, _, _ ->
            val data = HashMap<String, Any>()
            NavigationHelper.startActivity(
                client, context, OfferDetailsActivity.createIntent(
                    context,
                    dataItem.offer,
                    parentDataItem.business.name,
                    null
                ).apply {
                    data["offer"] = dataItem.offer
                    data["business"] = parentDataItem.business
                }, data
            )
        }
    }

    /**
     * Null clears the predicate. Any other callback is wrapped in a BookmarkClickHandler, which
     * returns whether the index held an offer.
     */
    fun setOnBookmarkClickedListener(onBookmarkClick: ((Offer, Business) -> Unit)?) {
        if (onBookmarkClick == null) {
            collectionBusinessDelegate.notifyPredicate = null
        } else {
            collectionBusinessDelegate.notifyPredicate = BookmarkClickHandler(onBookmarkClick)
        }
    }
}
