/*
 * Launches the screens that an offer's redemption leads to, always starting them from the given
 * fragment: the in-app coupon screen, the phone dialer or a browser intent. openUrl falls back to
 * the coupon screen when there is no URL. dialPhone reports launch failures as ErrorEvents on the
 * bus rather than letting them propagate.
 */
package com.welbeto.ui.redemption

import android.content.ActivityNotFoundException
import com.welbeto.common.bus.ErrorEvent
import com.welbeto.common.bus.post
import com.welbeto.ui.redeemcoupon.RedeemCouponActivity
import com.welbeto.ui.util.createBrowserIntent
import com.welbeto.ui.util.createDialIntent

class RedemptionNavigator(val fragment: RedemptionButtonFragment) {

    companion object {
        private const val LOG_TAG = "RedemptionNavigator"

        private const val DIALER_REQUEST_CODE = 456

        private const val REDEMPTION_REQUEST_CODE = 457
    }
    fun openRedemption(offerId: String, locationId: String, isAlreadyRedeemed: Boolean = false) {

        // fragment.context!! throws a NullPointerException when the fragment is not attached to a
        // context.
        val intent = RedeemCouponActivity.createIntent(fragment.context!!, offerId, locationId,
            RedeemCouponActivity.Options(isAlreadyRedeemed = isAlreadyRedeemed)
        )

        fragment.startActivity(intent)
    }

    fun dialPhone(offerId: String, locationId: String, phone: String?) {
        try {
            // A null phone number does nothing: no dialer is opened and no error event is posted.
            if (phone == null) {
                return
            }
            fragment.startActivityForResult(createDialIntent(phone), DIALER_REQUEST_CODE)
        } catch (ex: IllegalStateException) {
            post(ErrorEvent<RuntimeException>(LOG_TAG, "Failed to show redemption dialer", ex))
        } catch (ex: ActivityNotFoundException) {
            post(ErrorEvent<RuntimeException>(LOG_TAG, "Failed to show redemption dialer", ex))
        }
    }

    fun openUrl(offerId: String, locationId: String, url: String?,
                offerHeadline: String? = null, promoCode: String? = null) {
        // Without a URL the offer opens in the coupon screen, with isAlreadyRedeemed left at
        // false.
        if (url == null) {
            openRedemption(offerId, locationId)
            return
        }
        // The offer headline and promo code become the browser intent's headline and subheadline.
        fragment.startActivity(createBrowserIntent(fragment.activity!!,
            url,
            headline = offerHeadline,
            subheadline = promoCode))
    }
}
