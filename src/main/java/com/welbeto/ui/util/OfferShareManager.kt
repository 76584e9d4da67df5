/*
 * Shares an offer as a plain-text message and records which share target was picked. shareOffer
 * stores the offer and location and prepares the intent builder. onMethodChosen and applyIntent
 * later read those stored values, and reset clears them along with the base state.
 */
package com.welbeto.ui.util

import android.app.Activity
import android.content.Intent
import androidx.core.app.ShareCompat
import com.welbeto.common.bus.events.ShareMethod
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.ui.R

class OfferShareManager(
    activity: Activity
) : ShareManager(activity) {

    var offer: Offer? = null
    var location: Location? = null

    override fun reset() {
        super.reset()
        offer = null
        location = null
    }

    fun shareOffer(offer: Offer, location: Location?) {
        this.offer = offer
        this.location = location
        intentBuilder = ShareCompat.IntentBuilder.from(activity)
            .setText(activity.getString(R.string.lmg_offer_share_message, offer.shareUrl))
            .setType("text/plain")
    }

    override fun onMethodChosen(shareMethod: ShareMethod) {
        // Without both an offer id and a business id, no analytics event is sent.
        val offerId = offer?.id ?: return
        val businessId = offer?.business?.id ?: return
        com.welbeto.ui.util.shareOffer(offerId, businessId, location?.id, shareMethod)
    }

    /**
     * Extras may be null when no offer or location is stored.
     */
    override fun applyIntent(intent: Intent) {
        intent.putExtra("share_type", "offer")
        intent.putExtra("offer_id", offer?.id)
        intent.putExtra("business_id", offer?.business?.id)
        intent.putExtra("location_id", location?.id)
    }
}
