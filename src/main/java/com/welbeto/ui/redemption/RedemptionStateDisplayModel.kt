/*
 * Turns a RedemptionState into a redeem-button label published through LiveData, a usage hint and
 * punch-card progress values. The init block picks the label from the state's usability and
 * disability reason. For the Frozen reason it fixes an expiry from unfrozenIn seconds and starts a
 * main-looper countdown that reposts the label every second. frozenUntil, handler and
 * countdownRunnable hold that countdown's state. The countdown stops once buildFreezeText returns
 * null after the expiry, and the label keeps its last posted value.
 */
package com.welbeto.ui.redemption

import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbeto.domain.data.RedemptionAction
import com.welbeto.domain.data.RedemptionDisabilityReason
import com.welbeto.domain.data.RedemptionState
import com.welbeto.ui.R
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.ResourceBindingString
import com.welbeto.ui.databinding.TextBindingString
import com.welbeto.ui.punchcard.PunchCardProgress
import java.util.Calendar
import java.util.Date

data class RedemptionStateDisplayModel(val state: RedemptionState) : PunchCardProgress {

    /**
     * A redeemed state counts as usable here even when state.isUsable is false.
     */
    private val usable: Boolean = state.isUsable || state.isRedeemed()
    private val mutableText = MutableLiveData<BindingString>()
    val text: LiveData<BindingString> = mutableText

    //for countdown when redemption is frozen
    private var frozenUntil: Date? = null
    /**
     * These countdown fields are declared above init because init may start the countdown, and
     * property initializers run in declaration order.
     */
    private var handler: Handler? = null
    private var countdownRunnable: Runnable? = null

    init {

        // AuthenticationRequired gets the same label whether or not the state is usable.
        val usabilityText: BindingString = if (state.isUsable) {
            when (state.disabilityReason()) {
                RedemptionDisabilityReason.AuthenticationRequired ->
                    ResourceBindingString(R.string.lmg_redeem_button_label_unavailable_authentication_required)
                else -> {
                    // from the api, this text replaces the default available text
                    val actionText = state.transitions.firstOrNull()?.actionText
                    // A blank action text from the first transition is treated as absent, so the
                    // default label is used.
                    if (!actionText.isNullOrBlank()) {
                        TextBindingString(actionText)
                    } else {
                        ResourceBindingString(R.string.lmg_redeem_button_label_default)
                    }
                }
            }

        } else {

            when (state.disabilityReason()) {

                RedemptionDisabilityReason.LimitReachedGlobalPerWindow ->
                    ResourceBindingString(R.string.lmg_redemption_state_offer_used)
                RedemptionDisabilityReason.LimitReachedGlobal ->
                    ResourceBindingString(R.string.lmg_redeem_button_label_unavailable_limit_reached)
                // Phone actions get their own cooldown message, and every other action gets the
                // in-person one.
                RedemptionDisabilityReason.Redeemed ->
                    if (state.meta.action == RedemptionAction.Phone) {
                        ResourceBindingString(R.string.lmg_redeem_button_label_cooldown_message_phone_action)
                    } else {
                        ResourceBindingString(R.string.lmg_redeem_button_label_cooldown_message_in_person_action)
                    }
                RedemptionDisabilityReason.NotSupported,
                RedemptionDisabilityReason.None ->
                    ResourceBindingString(R.string.lmg_redeem_button_label_unavailable_unsupported_state)
                RedemptionDisabilityReason.ScheduleNotUsable,
                RedemptionDisabilityReason.Disabled,
                RedemptionDisabilityReason.ScheduleNotVisible ->
                    ResourceBindingString(R.string.lmg_redeem_button_label_unavailable)

                // This is null when unfrozenIn is null or zero, because the expiry is then not in
                // the future, so the label is empty.
                RedemptionDisabilityReason.Frozen ->
                    startFreezeCountdown() ?: TextBindingString("")

                RedemptionDisabilityReason.AuthenticationRequired ->
                    ResourceBindingString(R.string.lmg_redeem_button_label_unavailable_authentication_required)

                RedemptionDisabilityReason.LimitReachedPerProfilePerWindow ->
                    ResourceBindingString(R.string.lmg_redemption_state_offer_used)

                RedemptionDisabilityReason.LimitReachedPerProfile ->
                    ResourceBindingString(R.string.lmg_redeem_button_label_unavailable_limit_reached)

            }
        }

        // In the Frozen case the countdown's first run has already posted the same freeze text, so
        // this posts it again.
        mutableText.postValue(usabilityText)

    }

    private fun initCountdown() {

        countdownRunnable = object : Runnable {
            override fun run() {

                // When the expiry has passed, buildFreezeText returns null and clears frozenUntil,
                // so nothing is reposted and the ticking ends.
                frozenUntil?.also { date ->
                    buildFreezeText(date)?.also {
                        mutableText.postValue(it)
                        // schedule the next tick of this runnable
                        handler?.postDelayed(this, 1000)
                    }
                }

            }
        }
    }

    private fun startFreezeCountdown(): BindingString? {

        // Only the first call fixes the expiry and starts ticking. Later calls rebuild the text
        // from the same expiry.
        if (frozenUntil == null) {
            with(Calendar.getInstance()) {
                // For example, unfrozenIn = 90 puts the expiry 90 seconds from now, and the first
                // label shows 01:30.
                add(Calendar.SECOND, state.unfrozenIn ?: 0)
                frozenUntil = this.time
            }

            startCountdown()

        }

        return frozenUntil?.let { buildFreezeText(it) }

    }

    private fun startCountdown() {

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        if (countdownRunnable == null) {
            initCountdown()
        }

        // Pending ticks are removed before the direct run so that two self-rescheduling chains
        // never post at the same time.
        stopCountdown()

        // running the [Runnable] directly since it will call
        // [Handler.postDelayed] itself on run
        countdownRunnable?.also {
            it.run()
        }
    }

    private fun stopCountdown() {
        countdownRunnable?.also {
            handler?.removeCallbacks(it)
        }
    }

    /**
     * Returns the combined flag computed at construction, not state.isUsable alone.
     */
    fun isUsable(): Boolean {
        return usable
    }

    fun getModelState(): RedemptionState {
        return state
    }

    /**
     * A usable state, or a Redeemed one, with a promo code yields the use-code hint. The global
     * limit reasons yield the limit message, and ScheduleNotUsable shows the first schedule entry.
     * Every other case returns null.
     */
    fun getUsageInfo(): BindingString? {
        var usageInfo: BindingString? = null

        if (state.isUsable) {
            if (state.promoCode != null) {
                usageInfo =
                    ResourceBindingString(
                        R.string.lmg_redemption_state_usage_info_use_code,
                        state.promoCode!!
                    )
            }
        } else {

            when (state.disabilityReason()) {
                RedemptionDisabilityReason.ScheduleNotUsable ->
                    usageInfo = TextBindingString(state.schedules?.first())
                RedemptionDisabilityReason.LimitReachedGlobal ->
                    usageInfo = ResourceBindingString(R.string.lmg_redemption_state_usage_info_limit_reached)
                RedemptionDisabilityReason.LimitReachedGlobalPerWindow ->
                    usageInfo = ResourceBindingString(R.string.lmg_redemption_state_usage_info_limit_reached)
                RedemptionDisabilityReason.Redeemed ->
                    if (state.promoCode != null) {
                        usageInfo =
                            ResourceBindingString(
                                R.string.lmg_redemption_state_usage_info_use_code,
                                state.promoCode!!
                            )
                    }
                else -> {}
            }
        }

        return usageInfo
    }

    private fun buildFreezeText(expiry: Date): BindingString? {
        val currentDate = Date().time

        // This is zero or negative once the expiry is reached, which selects the else branch.
        val differenceInMillis = expiry.time - currentDate

        if (differenceInMillis > 0) {

            // Integer division truncates, so 1999 ms left shows as 1 second.
            val differenceInSeconds = differenceInMillis / 1000

            val actionText = state.transitions.firstOrNull()?.actionText
            // As with the available label, a non-blank action text from the first transition is
            // inserted into the frozen message.
            if (!actionText.isNullOrBlank()) {
                return ResourceBindingString(
                    R.string.lmg_redeem_button_label_unavailable_frozen,
                    actionText,
                    DateUtils.formatElapsedTime(differenceInSeconds)
                )
            }

            return ResourceBindingString(
                R.string.lmg_redeem_button_label_unavailable_frozen_default,
                DateUtils.formatElapsedTime(differenceInSeconds)
            )

        } else {
            // reset to allow forced refreshes to restart the countdown
            frozenUntil = null
        }

        return null
    }

    override val displayPunchCardProgress: Boolean get() {
        // Progress shows only when both values exist and the total is positive. For example, a
        // total of 0 hides it.
        return progressCurrent != null && progressTotal != null && progressTotal > 0
    }

    /**
     * These are read only by the getters above, which run after construction, so declaring them
     * after init is harmless.
     */
    private val progressTotal = state.meta.progressTotal
    override val punchCardProgressTotal get() = progressTotal
    private val progressCurrent = state.meta.progressCurrent
    override val punchCardProgressCurrent get() = progressCurrent

}
