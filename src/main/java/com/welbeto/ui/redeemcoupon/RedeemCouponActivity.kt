/*
 * Hosts the coupon redemption screen: it reads an offer id and an optional location id from the
 * launch intent, asks the activity-scoped view model to load the offer on every start, and cancels
 * it on every stop. The state stream shows a loading overlay, adds the coupon fragment once the
 * offer has loaded, and then on the next animation frame plays confetti and marks the offer
 * shared. An expired state closes the screen. The offer-details stream primes or resets the share
 * helper and rebuilds the menu, so the share item appears only while a share is pending.
 */
package com.welbeto.ui.redeemcoupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.welbeto.domain.data.Offer
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.animation.ConfettiBurst
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.data.viewmodel.FullOfferDetails
import com.welbeto.ui.data.viewmodel.OfferDetails
import com.welbeto.ui.util.OfferShareManager
import com.welbeto.ui.util.applyTheme
import com.welbeto.ui.util.areVisualEffectsEnabled
import com.welbeto.ui.util.getTintedDrawable
import com.welbeto.ui.util.isShareActionShown

/**
 * Activity used to show the redeem coupon UI
 */
class RedeemCouponActivity :
    AppCompatActivity(),
    HasLMGClientViewModelFactory {

    /**
     * The observer callbacks below take the activity as an argument, and each reaches into its
     * private members, which the companion is allowed to access.
     */
    companion object {
        /**
         * The string used to identify the [Offer] Id in the Intent's extras
         */
        const val EXTRA_OFFER_ID: String = "com.welbeto.ui.RedeemCouponActivity.offerId"

        /**
         * The string used to identify the location Id in the Intent's extras
         */
        const val EXTRA_LOCATION_ID: String = "com.welbeto.ui.RedeemCouponActivity.locationId"

        /**
         * Only the four-argument createIntent lets a caller choose Options; the other overloads
         * pass the default, which means not already redeemed.
         */
        private const val EXTRA_OPTIONS = "com.welbeto.ui.RedeemCouponActivity.Options"

        /**
         * Creates an intent to start the [RedeemCouponActivity]
         * @param context The Context in which this Intent should start.
         * @param offer The [Offer] that will be redeemed.
         * @param locationId The location Id in which this offer will be redeemed.
         */
        fun createIntent(
            context: Context,
            offer: Offer,
            locationId: String?
        ): Intent = createIntent(context, offer.id, locationId, Options())

        /**
         * Creates an intent to start the [RedeemCouponActivity]
         * @param context The Context in which this Intent should start.
         * @param offerId The Id of the offer that will be redeemed
         * @param locationId The location Id in which this offer will be redeemed
         */
        fun createIntent(context: Context, offerId: String, locationId: String?): Intent =
            createIntent(context, offerId, locationId, Options())

        /**
         * The offer id and options are always written. The location extra is added only when it is
         * non-null, so onCreate reads null back for a missing location.
         */
        fun createIntent(context: Context, offerId: String, locationId: String?, options: Options): Intent =
            Intent(context, RedeemCouponActivity::class.java).apply {
                putExtra(EXTRA_OFFER_ID, offerId)
                putExtra(EXTRA_OPTIONS, options)
                locationId?.let { putExtra(EXTRA_LOCATION_ID, it) }
            }

        /**
         * The overlay is visible only for Loading; any other state, including null, hides it.
         */
        private fun handleState(activity: RedeemCouponActivity, state: RedeemCouponViewModel.CouponState?) {
            activity.findViewById<FrameLayout>(R.id.lmg_content_loading).isGone =
                state != RedeemCouponViewModel.CouponState.Loading
            if (state == RedeemCouponViewModel.CouponState.Loaded) {
                // This check stops a second fragment from being added when Loaded is delivered
                // again, for example after onStart reloads the offer.
                if (activity.supportFragmentManager.findFragmentById(R.id.lmg_activity_content) == null) {
                    activity.supportFragmentManager.beginTransaction().apply {
                        add(R.id.lmg_activity_content, RedeemCouponFragment.newInstance())
                        commit()
                    }
                }
                // This is deferred to the next animation frame, so it runs after the transaction
                // above has been committed. It repeats on every Loaded delivery, but
                // playRedeemAnimation skips the confetti once the view model reports the offer as
                // shared.
                activity.findViewById<FrameLayout>(R.id.lmg_activity_content).postOnAnimation {
                    onContentShown(activity)
                }
            }
            // An expired coupon closes the screen no matter which fragment is showing.
            if (state == RedeemCouponViewModel.CouponState.Expired) {
                activity.finish()
            }
        }

        private fun onBackStackChanged(activity: RedeemCouponActivity) {
            activity.updateHomeIcon()
        }

        /**
         * The order matters: playRedeemAnimation checks isShared before markShared runs here, so
         * the first content display can still animate.
         */
        private fun onContentShown(activity: RedeemCouponActivity) {
            activity.playRedeemAnimation()
            activity.viewModel.markShared()
        }

        /**
         * Full details give the share helper an offer and location to share; any other value,
         * including null, clears it.
         */
        private fun handleOfferDetails(activity: RedeemCouponActivity, details: OfferDetails?) {
            when (details) {
                is FullOfferDetails -> {
                    activity.shareController.shareOffer(details.offer, details.location)
                }
                else -> {
                    activity.shareController.reset()
                }
            }

            // Forces onPrepareOptionsMenu to run again, which adds or removes the share item based
            // on hasPendingShare.
            activity.invalidateOptionsMenu()
        }
    }

    /**
     * The Parcelable is written by hand. The flag is stored as 1 or 0 and read back as true for
     * any non-zero int. JvmOverloads also gives Java callers a no-argument constructor.
     */
    @Keep
    data class Options
    @JvmOverloads
    constructor(
        val isAlreadyRedeemed: Boolean = false
    ) : Parcelable {
        override fun describeContents() =
            0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isAlreadyRedeemed) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Options> {
                override fun createFromParcel(parcel: Parcel): Options {
                    return Options(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Options?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Because viewModel is lazy, a different factory can be assigned here before the view model is
     * first used.
     */
    override var viewModelFactory: LMGClientViewModelFactory =
        LMGClientViewModelFactoryImpl

    private var offerId: String? = null
    private var locationId: String? = null

    /**
     * The fragment requests this same view model with the activity as scope, so both share one
     * instance and its state.
     */
    private val viewModel: RedeemCouponViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(RedeemCouponViewModel::class.java)
    }

    /**
     * Falls back to the default Options when the extra is missing.
     */
    private val options: Options by lazy {
        intent.extras?.getParcelable<Options>(EXTRA_OPTIONS) ?: Options()
    }

    private val shareController =
        OfferShareManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so any theme it applies is already in place when the layout
        // inflates.
        this.applyTheme(viewModelFactory.client)
        setContentView(R.layout.lmg_activity_redeem_coupon)

        offerId = intent?.extras?.getString(EXTRA_OFFER_ID)
        locationId = intent?.extras?.getString(EXTRA_LOCATION_ID)
        // Without an offer id the screen closes before the observers and toolbar are set up; the
        // let in onStart then does nothing.
        if (offerId == null) {
            finish()
            return
        }
        observeViewModel()

        setSupportActionBar(findViewById<Toolbar>(R.id.lmg_redeemed_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        updateHomeIcon()

        // Keeps the up icon in step as fragments are pushed onto or popped off the back stack.
        supportFragmentManager.addOnBackStackChangedListener {
            onBackStackChanged(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.lmg_menu_coupon, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model is told about the share before the share helper performs it.
        if (item.itemId == R.id.lmg_menu_share) {
            viewModel.share()
            shareController.share()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The share item is removed unless the share action is enabled and the helper holds a
        // pending share.
        if (!this.isShareActionShown() || !shareController.hasPendingShare()) {
            menu.removeItem(R.id.lmg_menu_share)
        } else {
            menu.findItem(R.id.lmg_menu_share)?.isEnabled = true
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, paired with cancel in onStop, so returning to the screen fetches
        // the offer again.
        offerId?.let { viewModel.loadOffer(it, locationId) }
    }

    override fun onStop() {
        super.onStop()
        viewModel.cancel()
    }

    private fun observeViewModel() {
        viewModel.state.observe(this, Observer {
            handleState(this, it)
        })
        viewModel.offerDetails.observe(this, Observer {
            handleOfferDetails(this, it)
        })
    }

    private fun playRedeemAnimation() {
        // Confetti plays only if the offer is not yet marked shared, was not launched as already
        // redeemed, and visual effects are enabled.
        if (!viewModel.isShared() && !options.isAlreadyRedeemed && this.areVisualEffectsEnabled()) {
            val position = IntArray(2)
            findViewById<CoordinatorLayout>(R.id.lmg_redeemed_container).getLocationOnScreen(position)

            // A coin flip between 1 and 2. A roll of 2 gives true, which puts the first burst
            // higher: on a container 1000 px tall at y 0, the origins are about 417 and 625; false
            // swaps them.
            val from = (1..2).random() % 2 == 0
            val fromYFactor = if (from) 2.4f else 1.6f
            val toYFactor = if (from) 1.6f else 2.4f

            // The first burst sits at width/2.4 and the second at width/1.6; on a container 1200
            // px wide these are 500 and 750 from its left edge.
            val xOrigin = position[0] + findViewById<CoordinatorLayout>(R.id.lmg_redeemed_container).width / 2.4f
            val yOrigin = position[1] + findViewById<CoordinatorLayout>(R.id.lmg_redeemed_container).height / fromYFactor
            ConfettiBurst(
                findViewById<CoordinatorLayout>(R.id.lmg_redeemed_container)!!
            ).apply {
                // Both bursts use 300 particles and differ only in origin and delay, 100 here and
                // 300 for the second.
                setAmountOfParticles(300)
                setDelay(100)
                setOrigin(xOrigin, yOrigin)
                startBurst()
            }

            val xOrigin2 = position[0] + findViewById<CoordinatorLayout>(R.id.lmg_redeemed_container).width / 1.6f
            val yOrigin2 = position[1] + findViewById<CoordinatorLayout>(R.id.lmg_redeemed_container).height / toYFactor
            ConfettiBurst(
                findViewById<CoordinatorLayout>(R.id.lmg_redeemed_container)!!
            ).apply {
                setOrigin(xOrigin2, yOrigin2)
                setAmountOfParticles(300)
                setDelay(300)
                startBurst()
            }
        }
    }

    /**
     * At the root the up button shows a tinted close icon. Once a fragment is stacked, passing 0
     * restores the theme's default up indicator.
     */
    private fun updateHomeIcon() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportActionBar?.setHomeAsUpIndicator(0)
        } else {
            val icon = supportActionBar?.getTintedDrawable(R.drawable.lmg_ic_close_app_bar)
            supportActionBar?.setHomeAsUpIndicator(icon)
        }
    }

    /**
     * Up behaves like back: it pops a stacked fragment if there is one and otherwise leaves the
     * screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
