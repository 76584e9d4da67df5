/*
 * Runs a coupon redemption screen. loadOffer fetches the offer, and detailsCallback picks a
 * location, publishes the offer, business and location through LiveData, and then starts a
 * redemption through the client. The redemption controller's state callback turns its expiresIn
 * seconds into an expiry time and starts expiryTicker on the main looper. The ticker posts the
 * expiry time as text and, once that time has passed, posts the Expired state. cancel and
 * onCleared both stop the ticker and the controller, and every LiveData update goes through
 * postValue.
 */
package com.welbeto.ui.redeemcoupon

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbeto.Cancellable
import com.welbeto.Client
import com.welbeto.Completable
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.RedemptionState
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.event.OfferShareEvent
import com.welbeto.redemption.RedemptionController
import com.welbeto.redemption.RedemptionException
import com.welbeto.ui.R
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.data.viewmodel.BusinessDetails
import com.welbeto.ui.data.viewmodel.FullBusinessDetails
import com.welbeto.ui.data.viewmodel.FullOfferDetails
import com.welbeto.ui.data.viewmodel.InlineBanner
import com.welbeto.ui.data.viewmodel.LocationListItem
import com.welbeto.ui.data.viewmodel.OfferDetails
import com.welbeto.ui.data.viewmodel.toViewModel
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.ResourceBindingString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RedeemCouponViewModel(private val client: Client) : BaseViewModel(client) {

    enum class CouponState {
        Loading, Loaded, Error, Expired
    }

    private var offer: Offer? = null
    private var expiresAt: Date? = null
    private var locationId: String? = null
    private var offerRequest: Cancellable? = null
    /**
     * Only markShared sets this flag; share() leaves it unchanged.
     */
    private var shared: Boolean = false

    // Setting a new controller wires up its error and state callbacks
    private var redemptionController: RedemptionController? = null
        set(value) {
            field = value
            // Assigning null registers nothing, and the setter does not dispose the controller it
            // replaces.
            value?.onError(::failRedemption)?.onStateChanged(::handleRedemptionState)
        }

    private val offerDetailsLive = MutableLiveData<OfferDetails>()
    private val businessDetailsLive = MutableLiveData<BusinessDetails>()
    private val stateLive = MutableLiveData<CouponState>()
    private val locationLive = MutableLiveData<LocationListItem>()
    private val expiryTextLive = MutableLiveData<BindingString>()
    private var currentState = CouponState.Loading
    private val handler = Handler(Looper.getMainLooper())

    private val expiryTicker = object : Runnable {
        override fun run() {

            // With no expiry set, the ticker does nothing and schedules nothing further.
            val expiresAt = expiresAt ?: return

            // The ticker reposts itself once for the whole remaining time. For example, an expiry
            // 90 s ahead shows the clock time now, runs again after 90000 ms, finds expiresIn at
            // or below zero and marks the coupon expired.
            val expiresIn = (expiresAt.time) - (Date().time)
            // This formats a clock time in the default locale, such as "3:05 PM", rather than a
            // countdown.
            val time = SimpleDateFormat("h:mm a").format(expiresAt.time)

            showExpiresAt(time)

            if (expiresIn > 0) {
                handler.postDelayed(this, expiresIn)
            } else {
                markExpired()
            }
        }
    }

    private val detailsCallback = object : Completable<Offer> {
        override fun onResult(result: Offer) {
            offer = result

            // The location matching the requested locationId is preferred, then the first listed
            // one; this is null when locations is null or empty.
            val location = result.locations?.firstOrNull { it.id == locationId } ?: result.locations?.firstOrNull()
            val business = result.business

            updateState(CouponState.Loaded)

            offerDetailsLive.postValue(FullOfferDetails(result, location))
            if (business != null) {
                businessDetailsLive.postValue(FullBusinessDetails(business))
            }
            locationLive.postValue(location?.toViewModel())

            // Without both a location and a business, the state stays Loaded and no expiry is ever
            // set.
            if (location != null && business != null) {
                requestRedemption(result.id, business.id, location.id)
            }
        }

        override fun onError(e: Throwable) {
            updateState(CouponState.Error)
        }
    }

    val offerDetails: LiveData<OfferDetails> = offerDetailsLive
    val businessDetails: LiveData<BusinessDetails> = businessDetailsLive
    val location: LiveData<LocationListItem> = locationLive
    val state: LiveData<CouponState> = stateLive
    val expiryText: LiveData<BindingString> = expiryTextLive
    val banner: ObservableField<InlineBanner> = ObservableField()

    override fun cancel() {
        stopExpiryTimer()
        // cancel asks the controller to cancel, while onCleared disposes it instead.
        redemptionController?.cancel()
        offerRequest?.cancel()
    }

    fun isShared(): Boolean = shared

    fun markShared() {
        shared = true
    }

    /**
     * share does nothing unless an offer with a business and at least one location has loaded.
     */
    fun share() {
        val offer = offer ?: return
        val business = offer.business ?: return
        val locations = offer.locations

        if (locations.isNullOrEmpty()) {
            return
        }

        client.eventBus().post(OfferShareEvent(offer, business, locations))
    }

    fun startExpiryTimer() {
        // Clearing the pending callback first keeps at most one scheduled ticker run.
        stopExpiryTimer()
        expiryTicker.run()
    }

    fun stopExpiryTimer() {
        handler.removeCallbacks(expiryTicker)
    }

    override fun onCleared() {
        super.onCleared()
        stopExpiryTimer()
        redemptionController?.dispose()
    }

    fun loadOffer(offerId: String, locationId: String?) {
        // Any earlier request is cancelled and the earlier controller disposed before a new load
        // begins.
        offerRequest?.cancel()
        redemptionController?.dispose()

        this.locationId = locationId

        updateState(CouponState.Loading)

        offerRequest = client.offerDetails(DetailsRequestParams.Builder(offerId).build(), detailsCallback)
    }

    private fun requestRedemption(offerId: String, businessId: String, locationId: String) {
        redemptionController = client.redeem(offerId, businessId, locationId)
    }

    private fun failRedemption(error: RedemptionException) {
        stateLive.postValue(CouponState.Error)
        redemptionController?.dispose()
    }

    private fun updateState(state: CouponState) {
        this.currentState = state
        stateLive.postValue(state)
    }

    private fun handleRedemptionState(state: RedemptionState) {
        // The controller is disposed as soon as its first state arrives. expiresIn = 300 gives an
        // expiry five minutes from now. A null expiresIn gives an expiry of now, so the ticker's
        // first run already sees expiresIn of zero or less and marks the coupon expired.
        redemptionController?.dispose()

        val expiresAt = Calendar.getInstance()

        expiresAt.add(Calendar.SECOND, state.expiresIn ?: 0)

        this.expiresAt = expiresAt.time

        startExpiryTimer()
    }

    private fun showExpiresAt(time: String) {
        expiryTextLive.postValue(ResourceBindingString(R.string.lmg_coupon_expires_at, time))
    }

    private fun markExpired() {
        stateLive.postValue(CouponState.Expired)
    }
}
