/*
 * Receives the broadcast the share chooser sends after the user picks a target and reports which
 * share method was used. onReceive dispatches on the share type extra to the offer or business
 * handler. Each handler reads the ids its ShareManager subclass stored and passes them to
 * ShareMethodResolver. The method is worked out from the chosen component.
 */
package com.welbeto.ui.util

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.welbeto.common.bus.events.ShareMethod

class ShareBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing or unknown share type is ignored.
        when (intent.getStringExtra(SHARE_TYPE_EXTRA)) {
            TYPE_OFFER -> handleOfferShare(intent, context)
            TYPE_BUSINESS -> handleBusinessShare(intent, context)
        }
    }

    private fun handleBusinessShare(intent: Intent, context: Context) {
        val businessId = intent.getStringExtra(BUSINESS_ID_EXTRA)
        val locationIds = intent.getStringArrayExtra(LOCATION_IDS_EXTRA)
        if (businessId != null) {
            // A missing location id array is reported as empty, so a business share without
            // locations is still recorded.
            ShareMethodResolver.shareForLocations(businessId, locationIds ?: emptyArray(), resolveShareMethod(intent, context))
        }
    }

    private fun handleOfferShare(intent: Intent, context: Context) {
        val offerId = intent.getStringExtra(OFFER_ID_EXTRA)
        val businessId = intent.getStringExtra(BUSINESS_ID_EXTRA)
        val locationId = intent.getStringExtra(LOCATION_ID_EXTRA)
        // Offer and business ids are both required; the location id may be null.
        if (offerId != null && businessId != null) {
            ShareMethodResolver.shareOffer(offerId, businessId, locationId, resolveShareMethod(intent, context))
        }
    }

    private fun resolveShareMethod(intent: Intent, context: Context): ShareMethod {
        // Falls back to ShareMethod.Unknown when the chooser supplied no component.
        return chosenComponent(intent)?.let { ShareMethodResolver.resolveShareMethod(it, context) }
                ?: ShareMethod.Unknown
    }

    @Suppress("DEPRECATION")
    private fun chosenComponent(intent: Intent): ComponentName?
            = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)

    companion object {
        // These keys must match the ones the share managers write in applyIntent.
        const val SHARE_TYPE_EXTRA = "share_type"

        const val TYPE_OFFER = "offer"
        const val TYPE_BUSINESS = "business"

        const val OFFER_ID_EXTRA = "offer_id"
        const val BUSINESS_ID_EXTRA = "business_id"
        const val LOCATION_ID_EXTRA = "location_id"
        const val LOCATION_IDS_EXTRA = "location_ids"
    }
}
