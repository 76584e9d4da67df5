/*
 * Binds a location row and wires up its call, directions and website buttons. On each bind, a
 * button gets a click listener only when its intent can be built; otherwise its listener is
 * cleared, so a recycled row never keeps the previous item's action. The click handlers receive
 * the holder explicitly. Website and call clicks report analytics with the business id and the
 * item id when the location has a business. The website opens through NavigationHelper with a url
 * parameter, while call and directions start the activity directly and ignore an
 * ActivityNotFoundException.
 */
package com.welbeto.ui.location.picker

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.welbeto.Client
import com.welbeto.ui.analytics.BusinessInteractionsAnalyticsDispatcher
import com.welbeto.ui.common.DrawableTintButton
import com.welbeto.ui.common.NavigationHelper
import com.welbeto.ui.data.viewmodel.LocationListItem
import com.welbeto.ui.databinding.LmgListitemLocationBinding
import com.welbeto.ui.list.DataBindingViewHolder
import com.welbeto.ui.util.createBrowserIntent
import com.welbeto.ui.util.createDialIntent
import com.welbeto.ui.util.createMapsDirectionsIntent

internal class LocationViewHolder(
    binding: LmgListitemLocationBinding,
    val analytics: BusinessInteractionsAnalyticsDispatcher,
    val client: Client
) : DataBindingViewHolder<LmgListitemLocationBinding, LocationListItem>(binding) {

    private val callButton: DrawableTintButton = binding.lmgLocationCall
    private val websiteButton: DrawableTintButton = binding.lmgLocationWebsite
    private val directionsButton: DrawableTintButton = binding.lmgLocationDirections

    private fun bindWebsite(item: LocationListItem) {
        // The browser intent is built once per bind, not on each click; a null website clears the
        // listener.
        item.website?.apply {
            val context = itemView.context

            val browser = createBrowserIntent(context, item.website)

            websiteButton.setOnClickListener { v -> onWebsiteClick(item, this@LocationViewHolder, browser, v) }
        } ?: websiteButton.setOnClickListener(null)
    }

    private fun bindDirections(item: LocationListItem) {
        // A null intent here disables the directions button by clearing its listener.
        val directions = createMapsDirectionsIntent(item.location)

        directions?.apply {
            directionsButton.setOnClickListener { v -> onDirectionsClick(this@LocationViewHolder, this, v) }
        } ?: directionsButton.setOnClickListener(null)
    }

    private fun bindCall(item: LocationListItem) {
        // Without a phone number no dial intent is built and the call button does nothing.
        item.phone?.apply {
            val dial = createDialIntent(item.phone)

            callButton.setOnClickListener { v -> onCallClick(item, this@LocationViewHolder, dial, v) }
        } ?: callButton.setOnClickListener(null)
    }

    override fun bind(item: LocationListItem) {
        // The base binding runs first, then each of the three buttons is rewired for this item.
        super.bind(item)

        bindCall(item)
        bindDirections(item)
        bindWebsite(item)
    }

    companion object {
        private fun onWebsiteClick(
            item: LocationListItem,
            holder: LocationViewHolder,
            intent: Intent,
            view: View?
        ) {
            item.location.business?.apply { holder.analytics.onBusinessWebsiteClicked(id, item.id) }

            val params = HashMap<String, String?>()
            // The item's website is passed along as the url parameter, even though the intent was
            // already built from it.
            params["url"] = item.website
            NavigationHelper.startActivity(
                holder.client, holder.itemView.context, intent, params
            )
        }

        /**
         * Directions clicks report no analytics, unlike the call and website clicks.
         */
        private fun onDirectionsClick(holder: LocationViewHolder, intent: Intent, view: View?) {
            try {
                holder.itemView.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app can handle the intent; ignore the click.
            }
        }

        private fun onCallClick(item: LocationListItem, holder: LocationViewHolder, intent: Intent, view: View) {
            // Analytics are recorded before dialling, so the click is counted even when no app can
            // handle the intent.
            item.location.business?.apply { holder.analytics.onBusinessCallClicked(id, item.id) }

            try {
                holder.itemView.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app can handle the intent; ignore the click.
            }
        }
    }
}
