/*
 * Prepares a plain-text share of a business or one of its locations and reports the chosen share
 * method. shareBusiness stores the business and locations and builds the intent for the base
 * class's share. The stored values feed applyIntent, which tags the chooser callback broadcast,
 * and onMethodChosen, which handles the picker result on older systems. reset clears both so no
 * stale ids are sent.
 */
package com.welbeto.ui.util

import android.app.Activity
import android.content.Intent
import androidx.core.app.ShareCompat
import com.welbeto.common.bus.events.ShareMethod
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Location
import com.welbeto.ui.R

class BusinessShareManager(activity: Activity) : ShareManager(activity) {

    private var business: Business? = null
    private var locations: List<Location>? = null

    fun shareBusiness(business: Business, locations: List<Location>?) {
        // Kept so the later callbacks can read the ids after the chooser returns.
        this.business = business
        this.locations = locations

        // A location's own URL is used only for exactly one location; with several locations,
        // none, or a blank URL, the business URL is shared.
        val shareUrl = if (locations != null && locations.size == 1) locations.first().shareUrl else null
        val locationShareUrl = if (shareUrl.isNullOrBlank()) business.shareUrl else shareUrl
        intentBuilder = ShareCompat.IntentBuilder.from(activity).apply {
            setText(activity.getString(R.string.lmg_business_share_message, business.name,
                    locationShareUrl))
            setType("text/plain")
        }
    }

    override fun reset() {
        super.reset()
        this.business = null
        this.locations = null
    }

    fun shareLocation(business: Business, location: Location?) =
            shareBusiness(business, if (location != null) listOf(location) else null)

    override fun applyIntent(intent: Intent) {
        intent.putExtra(ShareBroadcastReceiver.SHARE_TYPE_EXTRA, ShareBroadcastReceiver.TYPE_BUSINESS)
        intent.putExtra(ShareBroadcastReceiver.BUSINESS_ID_EXTRA, business?.id)
        // When locations is null the extra is stored as null, and the receiver then treats it as
        // an empty array.
        intent.putExtra(ShareBroadcastReceiver.LOCATION_IDS_EXTRA, locations?.let { LocationUtils.getLocationIdsFromList(it) })
    }

    override fun onMethodChosen(shareMethod: ShareMethod) {
        // With no business id, nothing is reported.
        business?.id?.let {
            ShareMethodResolver.shareForLocations(it, locations?.let { locations -> LocationUtils.getLocationIdsFromList(locations)
                    } ?: emptyArray(), shareMethod)
        }
    }
}
