/*
 * Displays a single offer. Intents built by createIntent carry the offer id plus optional preview
 * fields, and onCreate (through restoreSavedState) turns these into InitialOfferDetails and passes
 * them to OfferDetailsViewModel.initialize. LiveData observers then drive the screen. Load state
 * toggles the content, the refresh spinner and the loading overlay. Offer state feeds
 * RedemptionSharedViewModel, the share helper, the options menu and the error display, and
 * redemption events trigger confetti and dialogs. onStart and onStop pair up loading with
 * cancelling, view tracking with its reset, and claiming the client's single location-listener
 * slot with releasing it.
 */
package com.welbeto.ui.offerdetails

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.welbeto.WelbeTo
import com.welbeto.common.exceptions.IdentificationRequiredException
import com.welbeto.common.model.LatLng
import com.welbeto.domain.data.Flag
import com.welbeto.domain.data.Location
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.OfferStateMeta
import com.welbeto.listener.ClientLocationListener
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.analytics.AnalyticsDispatcherFactory
import com.welbeto.ui.analytics.CommonAnalyticsDispatcher
import com.welbeto.ui.animation.ConfettiBurst
import com.welbeto.ui.common.AutoTextContentButton
import com.welbeto.ui.common.DrawableTintButton
import com.welbeto.ui.common.ErrorFragment
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.data.viewmodel.FullOfferDetails
import com.welbeto.ui.data.viewmodel.InitialOfferDetails
import com.welbeto.ui.data.viewmodel.idsArray
import com.welbeto.ui.databinding.LmgActivityOfferDetailsBinding
import com.welbeto.ui.databinding.LmgLayoutPunchCardProgressBinding
import com.welbeto.ui.redemption.RedemptionButtonFragment
import com.welbeto.ui.redemption.RedemptionEvent
import com.welbeto.ui.redemption.RedemptionSharedViewModel
import com.welbeto.ui.redemption.RedemptionStateDisplayModel
import com.welbeto.ui.util.BusinessDetailsMode
import com.welbeto.ui.util.LocationPermissions
import com.welbeto.ui.util.OfferLimitAnnouncements
import com.welbeto.ui.util.OfferShareManager
import com.welbeto.ui.util.SnackbarMessageLiveEvent
import com.welbeto.ui.util.ThemeUtils
import com.welbeto.ui.util.TitleFadeListener
import com.welbeto.ui.util.areVisualEffectsEnabled
import com.welbeto.ui.util.getOfferDetailsLayout
import com.welbeto.ui.util.isBookmarkingEnabled
import com.welbeto.ui.util.isShareActionShown
import com.welbeto.ui.util.observeLatest
import com.welbeto.ui.util.sendEmail
import com.welbeto.ui.util.showAlertDialog
import com.welbeto.ui.R
import kotlinx.android.parcel.Parcelize
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Request code for the fine-location prompt; onRequestPermissionsResult ignores results that carry
 * any other code.
 */
private const val REQUEST_CODE_LOCATION = 757

/**
 * Acts as the view model factory holder, the retry target for ErrorFragment, and, while started,
 * the client's location listener.
 */
class OfferDetailsActivity : AppCompatActivity(), HasLMGClientViewModelFactory,
    ErrorFragment.RetryListener, ClientLocationListener {

    /**
     * Launch options read lazily from EXTRA_OPTIONS; filterByLocation is forwarded to the view
     * model's initialize and defaults to true when the extra is absent.
     */
    @Keep
    @Parcelize
    data class Options(val filterByLocation: Boolean = true) : Parcelable

    /**
     * Assigned in setupViews; anything reading binding must run after onCreate has called it.
     */
    private lateinit var binding: LmgActivityOfferDetailsBinding
    /**
     * Set by restoreSavedState from saved state or the intent before onCreate uses it.
     */
    private var offerId: String? = null
    /**
     * Guards the offer-viewed analytics event so it fires at most once between onStart and onStop;
     * onStop clears it so a later start can report again.
     */
    private var viewTracked = false
    /**
     * True only when this activity put itself into the client's location-listener slot, so
     * removeClientLocationListener never clears a listener set by someone else.
     */
    private var locationListenerRegistered = false
    /**
     * Holds whether coarse location permission was granted when requestPreciseLocation ran; the
     * result handler compares it with the coarse state after the prompt.
     */
    private var hadPrecisePermission = false

    /**
     * Used for both view model lookups, and its client supplies the theme and the
     * location-listener slot.
     */
    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl

    /**
     * Preview data handed to the view model before the full offer loads; also written to saved
     * state so a recreated activity keeps it.
     */
    private lateinit var initialOfferDetails: InitialOfferDetails

    private val analyticsDispatcher: CommonAnalyticsDispatcher = AnalyticsDispatcherFactory.common()
    /**
     * Scoped to this activity's ViewModelStore, so every lookup after the first returns the same
     * instance, including across configuration changes.
     */
    private val viewModelLazy: Lazy<OfferDetailsViewModel> = lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OfferDetailsViewModel::class.java)
    }

    /**
     * Main-thread handler that onStart uses to defer registering offerObserver until after the
     * current callback returns.
     */
    private val handler = Handler(Looper.getMainLooper())

    internal val viewModel: OfferDetailsViewModel by viewModelLazy

    private val redemptionViewModelLazy: Lazy<RedemptionSharedViewModel> = lazy {
        ViewModelProviders.of(this, viewModelFactory).get(RedemptionSharedViewModel::class.java)
    }

    internal val redemptionSharedViewModel: RedemptionSharedViewModel by redemptionViewModelLazy

    /**
     * Sends onOfferViewed only once full details, not the preview, have arrived, and only if it
     * has not been sent in this start cycle. For example, a preview emission followed by a
     * FullOfferDetails emission yields exactly one event, on the second.
     */
    private val offerObserver = Observer<OfferDetailsViewModel.DataViewModel?> { fullOffer ->
        if (fullOffer != null && !viewTracked && fullOffer.offer is FullOfferDetails) {
            viewTracked = true
            analyticsDispatcher.onOfferViewed(
                fullOffer.offer.id,
                fullOffer.business?.id ?: "",
                fullOffer.offer.locations.idsArray(),
            )
        }
    }

    /**
     * Found in onCreate after recreation, or created in applyLoadState once details load; it is
     * null until then, so scroll forwarding and refresh skip it.
     */
    private var businessFragment: OfferDetailsBusinessFragment? = null

    /**
     * Holds the pending share for the current offer; onActivityResult forwards results to it, and
     * onPrepareOptionsMenu asks it whether sharing is available.
     */
    private val offerShareHelper = OfferShareManager(this)

    /**
     * Palette used only by the punch-card burst; the rewards-unlocked and join bursts use
     * ConfettiBurst's own settings.
     */
    private val confettiColors: List<Int> by lazy {
        listOf(
            R.color.lmg_confetti_pink,
            R.color.lmg_confetti_light_blue,
            R.color.lmg_confetti_yellow,
            R.color.lmg_confetti_purple,
            R.color.lmg_confetti_green
        )
    }

    /**
     * Reads the intent on first use, which happens in onCreate once the intent is available; a
     * missing extra yields Options().
     */
    private val optionsLazy: Lazy<Options> = lazy {
        intent.extras?.getParcelable<Options>(EXTRA_OPTIONS) ?: Options()
    }
    private val options: Options by optionsLazy

    companion object {

        private const val TAG = "OfferDetailsActivity"

        // Offer id is always provided
        const val EXTRA_OFFER_ID = "com.welbeto.ui.offerdetails.OFFER_ID"
        /**
         * Preview extras written by the Offer overload of createIntent and read back in
         * restoreSavedState.
         */
        const val EXTRA_OFFER_HEADLINE = "com.welbeto.ui.offerdetails.HEADLINE"
        const val EXTRA_OFFER_SUBHEADLINE = "com.welbeto.ui.offerdetails.SUBHEALINE"
        const val EXTRA_OFFER_BUSINESS_NAME = "com.welbeto.ui.offerdetails.BUSINESS_NAME"

        // These 3 may not be provided
        const val EXTRA_OFFER_IMAGE = "com.welbeto.ui.offerdetails.IMAGE"
        /**
         * Written by both createIntent overloads; onCreate reads it from the intent on first
         * launch and from saved state after recreation.
         */
        const val EXTRA_VIEWING_LOCATION = "com.welbeto.ui.offerdetails.VIEWING_LOCATION"
        /**
         * Stored as the Flag ordinal. restoreSavedState maps it back with getOrNull, so an absent
         * extra (read as -1) or an out-of-range ordinal gives no flag.
         */
        const val EXTRA_OFFER_FLAG = "com.welbeto.ui.offerdetails.FLAG"

        /**
         * Filled from the offer's stateMeta progress values by the Offer overload of createIntent.
         */
        const val EXTRA_OFFER_PUNCH_CARD_CURRENT = "com.welbeto.ui.offerdetails.EXTRA_OFFER_PUNCH_CARD_CURRENT"
        const val EXTRA_OFFER_PUNCH_CARD_TOTAL = "com.welbeto.ui.offerdetails.EXTRA_OFFER_PUNCH_CARD_TOTAL"

        /**
         * Used as a saved-state key for initialOfferDetails; neither createIntent overload sets
         * it.
         */
        const val EXTRA_OFFER_INITIAL_DETAILS = "com.welbeto.ui.offerdetails.INITIAL_DETAILS"
        private const val EXTRA_OPTIONS = "com.welbeto.ui.offerdetails.Options"

        /**
         * Center of the viewing location's address, written by the Location overload and by
         * onSaveInstanceState when the view model has a geo center.
         */
        const val EXTRA_VIEWING_LOCATION_LAT = "com.welbeto.ui.offerdetails.VIEWING_LOCATION_LAT"
        const val EXTRA_VIEWING_LOCATION_LNG = "com.welbeto.ui.offerdetails.VIEWING_LOCATION_LNG"

        /**
         * Launches by id alone, so restoreSavedState builds InitialOfferDetails holding only the
         * id, with headline and the other preview fields null. The location's center is passed
         * along with its id.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, offerId: String, location: Location? = null, options: Options? = null): Intent {
            return Intent(context, OfferDetailsActivity::class.java)
                .putExtra(EXTRA_OFFER_ID, offerId)
                .apply {
                    location?.let {
                        putExtra(EXTRA_VIEWING_LOCATION, it.id)
                            .putExtra(EXTRA_VIEWING_LOCATION_LAT, it.address.center.lat)
                            .putExtra(EXTRA_VIEWING_LOCATION_LNG, it.address.center.long)
                    }
                    options?.let {
                        putExtra(EXTRA_OPTIONS, it)
                    }
                }
        }

        /**
         * Launches with preview data from an Offer the caller already has, so InitialOfferDetails
         * can carry headline, subheadline, business name, first image and flag before the full
         * load. Null arguments and null offer fields simply leave their extras out.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, offer: Offer, businessName: String?, locationId: String?, options: Options? = null): Intent {
            val flag: Flag? = offer.flag
            val stateMeta: OfferStateMeta? = offer.stateMeta
            return Intent(context, OfferDetailsActivity::class.java).apply {
                putExtra(EXTRA_OFFER_ID, offer.id)
                putExtra(EXTRA_OFFER_HEADLINE, offer.headline)
                putExtra(EXTRA_OFFER_SUBHEADLINE, offer.subHeadline)
                businessName?.let {
                    putExtra(EXTRA_OFFER_BUSINESS_NAME, it)
                }
                // Only the first image is passed; a null or empty image list adds no extra.
                offer.images?.firstOrNull()?.let {
                    putExtra(EXTRA_OFFER_IMAGE, it)
                }
                locationId?.let {
                    putExtra(EXTRA_VIEWING_LOCATION, it)
                }
                flag?.let {
                    putExtra(EXTRA_OFFER_FLAG, it.ordinal)
                }
                stateMeta?.let {
                    putExtra(EXTRA_OFFER_PUNCH_CARD_CURRENT, it.progressCurrent)
                    putExtra(EXTRA_OFFER_PUNCH_CARD_TOTAL, it.progressTotal)
                }
                options?.let {
                    putExtra(EXTRA_OPTIONS, it)
                }
            }
        }
    }

    /**
     * Both listener entry points end in requestPreciseLocation on the UI thread. runOnUiThread
     * runs it at once when already on the main thread and posts it otherwise.
     */
    override fun enablePreciseLocation() {
        requestLocationPermissions()
    }

    override fun requestLocationPermissions() {
        runOnUiThread {
            requestPreciseLocation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the share helper complete a share flow; it receives every result, whatever the
        // request code.
        offerShareHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setupViews inflates the layout, because a theme set after inflation does
        // not reach views that already exist.
        ThemeUtils.applyTheme(this, viewModelFactory.client)
        // Must run before anything below reads offerId or initialOfferDetails.
        restoreSavedState(savedInstanceState)
        // After recreation, super.onCreate has already restored the business fragment, so this
        // picks it up; on first launch it is null.
        businessFragment = supportFragmentManager.findFragmentById(R.id.lmg_offer_details_business) as? OfferDetailsBusinessFragment
        // The intent is used only on first launch; after recreation the id comes from what
        // onSaveInstanceState took from the view model's viewingLocationId.
        val viewingLocationId = if (savedInstanceState == null) {
            intent.getStringExtra(EXTRA_VIEWING_LOCATION)
        } else {
            savedInstanceState.getString(EXTRA_VIEWING_LOCATION)
        }
        // Reads the saved bundle when there is one, otherwise the intent extras. The result is a
        // pair of nulls when the chosen bundle is null or has no latitude key.
        val (lat, lng) = with(savedInstanceState ?: intent.extras) {
            if (savedInstanceState == null && this?.get(EXTRA_VIEWING_LOCATION_LAT) != null) {
                getDouble(EXTRA_VIEWING_LOCATION_LAT) to getDouble(EXTRA_VIEWING_LOCATION_LNG)
            } else if (this?.get(EXTRA_VIEWING_LOCATION_LAT) != null) {
                getDouble(EXTRA_VIEWING_LOCATION_LAT) to getDouble(EXTRA_VIEWING_LOCATION_LNG)
            } else {
                null to null
            }
        }
        // Bundle.getDouble returns 0.0 for a missing key, so once the latitude key exists both
        // values are non-null and a LatLng is built.
        val geoCenter = if (lat != null && lng != null) {
            LatLng(lat, lng)
        } else {
            null
        }
        offerId ?: TODO("Handle offerId null state")

        // setupViews assigns binding and looks up the views that the observers registered next
        // will touch.
        setupViews()
        observeViewModels()
        offerId?.let {
            viewModel.initialize(it, initialOfferDetails, viewingLocationId, options.filterByLocation)
            // On recreation the fragment manager restores the redemption button fragment itself,
            // so adding it again here would create a second copy.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.lmg_offer_details_redeem_button_container, RedemptionButtonFragment.newInstance(it))
                    .commit()
            }
        }
    }

    /**
     * Item enablement and titles are set in onPrepareOptionsMenu, which invalidateOptionsMenu
     * reruns on every offer state.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.lmg_menu_offer_details, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The ErrorFragment retry asks for the same reload as pull-to-refresh and the snackbar retry.
     */
    override fun onErrorFragmentRetryPressed() {
        viewModel.reloadDetails()
    }

    /**
     * These menu items and the matching buttons in the layout share saveOffer and shareOffer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.lmg_menu_save -> {
                saveOffer()
                true
            }
            R.id.lmg_menu_share -> {
                shareOffer()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        // Saving needs full details, not the preview. Sharing needs the share setting and a share
        // the helper has prepared from the loaded offer.
        val hasOffer = viewModel.details.value is FullOfferDetails
        val isShareMenuItemEnabled = this.isShareActionShown() && offerShareHelper.hasPendingShare()
        val isSharedMenuItemEnabled = this.isBookmarkingEnabled() && hasOffer

        menu.findItem(R.id.lmg_menu_share)?.isEnabled = isShareMenuItemEnabled
        menu.findItem(R.id.lmg_menu_save)?.isEnabled = isSharedMenuItemEnabled

        // The save item's title follows the current bookmark state; with no view state the
        // inflated title stays.
        viewModel.viewState.value?.let {
            menu.findItem(R.id.lmg_menu_save)?.title =
                if (it.isBookmarked) getString(R.string.lmg_action_unsave) else getString(R.string.lmg_action_save)
        }

        // Disabled items are removed rather than greyed out. invalidateOptionsMenu inflates the
        // menu again, so a removed item returns once its condition holds.
        if (!isSharedMenuItemEnabled) {
            menu.removeItem(R.id.lmg_menu_save)
        }

        if (!isShareMenuItemEnabled) {
            menu.removeItem(R.id.lmg_menu_share)
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first grant result is read, matching the single fine-location permission that
        // was requested. An empty result array leads to no action.
        if (requestCode == REQUEST_CODE_LOCATION) {
            val hasCoarseGrantedNow = LocationPermissions.hasCoarseLocationPermission(this)
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, programmatically clicks the redemption button if the layout has one,
                // repeating its action with the new permission.
                findViewById<Button>(R.id.lmg_redemption_button)?.performClick()
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The condition reduces to: coarse was not granted before the prompt but is
                // granted now. For example, a prompt with no prior permission where the user
                // chooses approximate gives had=false and coarse now true, so only the
                // precise-denied dialog shows.
                if (!hadPrecisePermission && (hadPrecisePermission || hasCoarseGrantedNow)) {
                    if (!hadPrecisePermission && hasCoarseGrantedNow) {
                        showErrorDialog(
                            R.string.lmg_location_service_precise_location_denied_title,
                            R.string.lmg_location_service_precise_location_denied_message
                        )
                    }
                } else {
                    // If the system still allows a rationale, the prompt can be shown again later,
                    // so a plain explanation dialog appears. Otherwise further prompts are
                    // suppressed, and the dialog offers a button that opens app settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showErrorDialog(
                            R.string.lmg_location_service_not_determined_title,
                            R.string.lmg_location_service_not_determined_message
                        )
                    } else {
                        val title: Int
                        val message: Int
                        // If coarse is already held, only precision was refused, which picks the
                        // precise-denied wording; otherwise the general denied wording is used.
                        if (hasCoarseGrantedNow) {
                            title = R.string.lmg_location_service_precise_location_denied_title
                            message = R.string.lmg_location_service_precise_location_denied_message
                        } else {
                            title = R.string.lmg_location_service_denied_title
                            message = R.string.lmg_location_service_denied_message
                        }
                        AlertDialog.Builder(this)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(getString(R.string.lmg_action_enable)) { dialog: DialogInterface, _: Int ->
                                openAppSettings()
                                dialog.dismiss()
                            }
                            .setNegativeButton(getString(R.string.lmg_action_cancel)) { dialog: DialogInterface, _: Int ->
                                dialog.dismiss()
                            }
                            .setCancelable(true)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Keys match those read in onCreate and restoreSavedState. The viewing location id and
     * coordinates come from the view model, not from the original intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            putString(EXTRA_OFFER_ID, offerId)
            putParcelable(EXTRA_OFFER_INITIAL_DETAILS, initialOfferDetails)
            putString(EXTRA_VIEWING_LOCATION, viewModel.viewingLocationId)
            // Coordinates are written only when there is a geo center; otherwise onCreate finds no
            // latitude key and yields nulls.
            viewModel.geoCenter?.let {
                putDouble(EXTRA_VIEWING_LOCATION_LAT, it.latitude)
                putDouble(EXTRA_VIEWING_LOCATION_LNG, it.longitude)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Loads on every start; onStop cancels, so coming back from the background starts a new
        // load.
        viewModel.load(false)
        // Registration is posted to the main handler, so offerObserver attaches after onStart
        // returns. onStop removes it, which pairs each start with one observer.
        if (!viewTracked) {
            handler.post {
                observeOfferState()
            }
        }
        // Takes the client's listener slot only if it is free.
        registerLocationListener()
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart. Resetting viewTracked lets the next start send onOfferViewed again:
        // opening the screen, backgrounding it and returning gives two events, one per start.
        viewModel.cancel()
        viewTracked = false
        viewModel.viewState.removeObserver(offerObserver)
        removeClientLocationListener()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Clears the client's listener only if registerLocationListener set it from here; a second
     * call does nothing.
     */
    fun removeClientLocationListener() {
        if (locationListenerRegistered) {
            viewModelFactory.client.locationListener = null
            locationListenerRegistered = false
        }
    }

    /**
     * With effects on, the dialog waits for the burst to end, and the burst starts only once the
     * punch-card stub is inflated, since its progress view anchors the confetti. With effects off,
     * the dialog shows at once.
     */
    private fun celebrateRewardsUnlocked() {
        if (this.areVisualEffectsEnabled()) {
            if (binding.lmgPunchCardProgress.isInflated) {
                // The stub's binding is cast to the punch-card layout binding to reach its
                // progress view.
                val progressBinding = binding.lmgPunchCardProgress.binding as LmgLayoutPunchCardProgressBinding
                ConfettiBurst(findViewById(R.id.lmg_confetti_container), progressBinding.lmgPunchCardProgress).apply {
                    setOnAnimationEnd {
                        showRewardsUnlockedDialog()
                    }
                    startBurst()
                }
            }
        } else {
            showRewardsUnlockedDialog()
        }
    }

    /**
     * Shows no dialog, only a burst and a pulse of the progress view; nothing happens when effects
     * are off or the stub is not inflated.
     */
    private fun celebratePunchCard() {
        if (this.areVisualEffectsEnabled() && binding.lmgPunchCardProgress.isInflated) {
            val progress = (binding.lmgPunchCardProgress.binding as LmgLayoutPunchCardProgressBinding).lmgPunchCardProgress
            ConfettiBurst(findViewById(R.id.lmg_confetti_container), progress).apply {
                // Thirty circles in the confetti palette, at a fixed speed of 1.5 and a time to
                // live of 100.
                setColors(confettiColors)
                setShapes(listOf(Shape.Circle))
                setAmountOfParticles(30)
                setSpeed(1.5f, 1.5f)
                setTimeToLive(100)
                setSize(Size(8, 20f))
                startBurst()
            }
            // Scales the progress view to 1.2 over 200 ms; with repeatCount 1 and REVERSE it then
            // plays back to its starting scale, for a 400 ms pulse.
            ObjectAnimator.ofPropertyValuesHolder(
                progress,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f),
            ).apply {
                duration = 200
                repeatCount = 1
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
        }
    }

    /**
     * Same pattern as celebrateRewardsUnlocked, but anchored on the join-rewards button and ending
     * with the join-success dialog.
     */
    private fun celebrateJoinRewards() {
        if (this.areVisualEffectsEnabled()) {
            ConfettiBurst(findViewById(R.id.lmg_confetti_container), findViewById<AutoTextContentButton>(R.id.lmg_join_rewards_button)).apply {
                setOnAnimationEnd {
                    showJoinRewardsSuccess()
                }
                startBurst()
            }
        } else {
            showJoinRewardsSuccess()
        }
    }

    /**
     * Saved state takes precedence. The intent is used when there is no saved bundle or the bundle
     * lacks initial details, and in that case offerId is read from the intent too.
     */
    private fun restoreSavedState(savedInstanceState: Bundle?) {
        val stateInitialOfferDetails = if (savedInstanceState != null) {
            offerId = savedInstanceState.getString(EXTRA_OFFER_ID)
            savedInstanceState.getParcelable<InitialOfferDetails>(EXTRA_OFFER_INITIAL_DETAILS)
        } else {
            null
        }
        initialOfferDetails = stateInitialOfferDetails ?: with(intent) {
            offerId = getStringExtra(EXTRA_OFFER_ID)
            // orEmpty gives InitialOfferDetails a non-null id even when offerId is null.
            InitialOfferDetails(
                offerId.orEmpty(),
                getStringExtra(EXTRA_OFFER_HEADLINE),
                getStringExtra(EXTRA_OFFER_SUBHEADLINE),
                getStringExtra(EXTRA_OFFER_BUSINESS_NAME),
                getStringExtra(EXTRA_OFFER_IMAGE),
                Flag.values().getOrNull(getIntExtra(EXTRA_OFFER_FLAG, -1)),
            )
        }
    }

    /**
     * Takes the client's single listener slot only when it is empty; a listener set elsewhere is
     * left in place.
     */
    private fun registerLocationListener() {
        if (viewModelFactory.client.locationListener == null) {
            viewModelFactory.client.locationListener = this@OfferDetailsActivity
            locationListenerRegistered = true
        }
    }

    private fun setupViews() {
        // These binding variables feed the layout's expressions; lifecycleOwner lets the bound
        // LiveData update views as it changes.
        binding = DataBindingUtil.setContentView<LmgActivityOfferDetailsBinding>(this, R.layout.lmg_activity_offer_details).apply {
            lifecycleOwner = this@OfferDetailsActivity
            viewModel = this@OfferDetailsActivity.viewModel
            redemptionSharedViewModel = this@OfferDetailsActivity.redemptionSharedViewModel
            limitedBusinessDetails = this@OfferDetailsActivity.getOfferDetailsLayout() == BusinessDetailsMode.LimitedBusinessDetails
        }

        setSupportActionBar(findViewById(R.id.lmg_offer_details_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        setupCollapsingToolbar()

        findViewById<DrawableTintButton>(R.id.lmg_offer_details_action_save).setOnClickListener {
            saveOffer()
        }
        findViewById<DrawableTintButton>(R.id.lmg_offer_details_action_share).setOnClickListener {
            shareOffer()
        }
        findViewById<TextView>(R.id.lmg_offer_details_action_suggest_edit).setOnClickListener {
            suggestEdit()
        }
        findViewById<TextView>(R.id.lmg_offer_details_action_report_problem).setOnClickListener {
            reportProblem()
        }

        // Hide the bookmarking button if bookmarking is disabled
        findViewById<DrawableTintButton>(R.id.lmg_offer_details_action_save).visibility = if (this@OfferDetailsActivity.isBookmarkingEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Whenever the redeem button container lays out, the bottom spacer is resized to match it.
        // Posting to the spacer defers the change until after the current layout pass, instead of
        // requesting layout from inside the callback.
        findViewById<FrameLayout>(R.id.lmg_offer_details_redeem_button_container).addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            findViewById<Space>(R.id.lmg_offer_details_redeem_bottom_space)?.post { adjustRedeemSpacer(view) }
        }

        findViewById<SwipeRefreshLayout>(R.id.lmg_offer_details_refresh).setOnRefreshListener {
            refreshOffer()
        }
        // Scroll positions are forwarded to the business fragment once it exists.
        findViewById<NestedScrollView>(R.id.lmg_offer_details_container).let {
            it.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { scrollView, x, y, oldX, oldY ->
                    businessFragment?.onContainerScroll(
                        scrollView,
                        x,
                        y,
                        oldX,
                        oldY
                    )
                }
            )
        }
    }

    /**
     * Any pending rewards join is cancelled before the bookmark toggles.
     */
    private fun saveOffer() {
        redemptionSharedViewModel.cancelJoin()
        viewModel.toggleBookmark()
    }

    /**
     * Does nothing until full details load. The subject ends with the offer id, and the body
     * appends the offer's share URL to the intro text.
     */
    private fun reportProblem() {
        viewModel.details.value?.let {
            if (it is FullOfferDetails) {
                val offer = it.offer
                val feedbackEmail = arrayOf(getString(R.string.lmg_supportEmailAddress))
                val subject = getString(R.string.lmg_feedback_problem_using_offer_message_subject) + offer.id
                val bodyIntro = getString(R.string.lmg_feedback_body)
                sendEmail(feedbackEmail, subject, bodyIntro + offer.shareUrl, this)
            }
        }
    }

    /**
     * Same email as reportProblem, but with a fixed subject that has no offer id.
     */
    private fun suggestEdit() {
        viewModel.details.value?.let {
            if (it is FullOfferDetails) {
                val feedbackEmail = arrayOf(getString(R.string.lmg_supportEmailAddress))
                val subject = getString(R.string.lmg_feedback_suggest_offer_edit_message_subject)
                val bodyIntro = getString(R.string.lmg_feedback_body)
                sendEmail(feedbackEmail, subject, bodyIntro + it.offer.shareUrl, this)
            }
        }
    }

    private fun setupCollapsingToolbar() {
        val appBar = findViewById<AppBarLayout>(R.id.lmg_offer_details_appbar)
        val toolbar = findViewById<Toolbar>(R.id.lmg_offer_details_toolbar)
        val collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.lmg_offer_details_collapsing_toolbar)

        appBar.addOnOffsetChangedListener(TitleFadeListener(toolbar, collapsingToolbarLayout))
    }

    /**
     * These observers live as long as the activity's lifecycle; offerObserver is registered
     * separately and follows start and stop.
     */
    private fun observeViewModels() {
        viewModel.state.observe(this) {
            applyLoadState(it)
        }
        with(redemptionSharedViewModel) {
            // Redemption messages surface as long snackbars on the coordinator layout.
            messages.observeMessages(
                this@OfferDetailsActivity,
                (object : SnackbarMessageLiveEvent.SnackbarMessageObserver {
                    override fun showMessage(snackbarMessageResourceId: Int) {
                        Snackbar.make(
                            findViewById<CoordinatorLayout>(R.id.lmg_offer_details_coordinator),
                            snackbarMessageResourceId,
                            Snackbar.LENGTH_LONG,
                        ).show()
                    }
                })
            )
            // Both applyOfferState and offerObserver observe viewState; this observer is the one
            // that stays registered throughout.
            viewModel.viewState.observe(this@OfferDetailsActivity) {
                applyOfferState(it)
            }
            state.observe(this@OfferDetailsActivity) {
                applyRedemptionState(it)
            }
            // Null events are skipped.
            events.observe(this@OfferDetailsActivity) {
                it?.let { event ->
                    handleRedemptionEvent(event)
                }
            }
        }
    }

    /**
     * For example, Refresh keeps the content visible and the swipe spinner running, while
     * LoadingDetails hides the content, stops the spinner and shows the loading overlay.
     */
    private fun applyLoadState(state: OfferDetailsViewModel.LoadState) {
        findViewById<NestedScrollView>(R.id.lmg_offer_details_container).visibility = when (state) {
            OfferDetailsViewModel.LoadState.DetailsLoaded,
            OfferDetailsViewModel.LoadState.Refresh -> View.VISIBLE
            else -> View.GONE
        }
        if (state != OfferDetailsViewModel.LoadState.Refresh) {
            findViewById<SwipeRefreshLayout>(R.id.lmg_offer_details_refresh).isRefreshing = false
        }
        if (state == OfferDetailsViewModel.LoadState.LoadingDetails) {
            showContentLoading()
        } else {
            hideContentLoading()
        }
        // The business fragment is added on the first DetailsLoaded; the container check keeps a
        // restored or already-added fragment from being doubled.
        if (state == OfferDetailsViewModel.LoadState.DetailsLoaded && supportFragmentManager.findFragmentById(R.id.lmg_offer_details_business) == null) {
            businessFragment = OfferDetailsBusinessFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.lmg_offer_details_business, businessFragment!!)
                .commit()
        }
    }

    private fun applyOfferState(state: OfferDetailsViewModel.DataViewModel?) {
        // Redemption view model state
        redemptionSharedViewModel.selectedLocation.postValue(state?.location)
        val offerDetails = state?.offer
        // Only full details reach the redemption model and the share helper; a preview or null
        // state resets the share. invalidateOptionsMenu then reruns onPrepareOptionsMenu either
        // way.
        if (offerDetails is FullOfferDetails) {
            redemptionSharedViewModel.loadOffer(offerDetails.offer, state!!.couldChangeState)
            offerShareHelper.shareOffer(offerDetails.offer, state.location)
        } else {
            offerShareHelper.reset()
        }
        invalidateOptionsMenu()

        // Errors
        state?.errorBookmarking?.let { error ->
            handleBookmarkError(error)
        }
        // With full details on screen, a load error stays a snackbar over the content; without
        // them, the error fragment and its container take over the screen. When there is no error,
        // any error fragment is removed.
        state?.error?.let {
            if (offerDetails is FullOfferDetails) {
                showErrorSnackbar(it.message, it.isRecoverable)
            } else {
                showErrorFragment(it.message, it.isRecoverable)
                showErrorContainer()
            }
        } ?: run {
            hideErrorFragment()
        }
    }

    private fun applyRedemptionState(redemptionState: RedemptionStateDisplayModel?) {
        // A null state or null limits clears the announcement.
        binding.offerLimit = redemptionState?.state?.limits?.let {
            OfferLimitAnnouncements.buildAnnouncement(it, this)
        }
    }

    private fun handleRedemptionEvent(event: RedemptionEvent) {
        when (event) {
            RedemptionEvent.REWARDS_UNLOCKED -> {
                celebrateRewardsUnlocked()
            }
            RedemptionEvent.PUNCH_EARNED -> {
                celebratePunchCard()
            }
            RedemptionEvent.JOINED_TO_REWARDS -> {
                // Joining rewards also makes sure the offer is bookmarked before the celebration.
                viewModel.ensureBookmarked()
                celebrateJoinRewards()
            }
            else -> {}
        }
    }

    /**
     * Looks up the fragment by the tag that showErrorFragment uses, and hides the container even
     * when no fragment is found.
     */
    private fun hideErrorFragment() {
        supportFragmentManager.findFragmentByTag("ErrorFragment")?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        findViewById<FrameLayout>(R.id.lmg_error_container).visibility = View.GONE
    }

    /**
     * replace keeps at most one fragment in the container; showErrorContainer makes the container
     * visible afterwards.
     */
    private fun showErrorFragment(@StringRes message: Int, recoverable: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.lmg_error_container,
                ErrorFragment.newInstance(getString(message), recoverable),
                "ErrorFragment",
            ).commit()
    }

    private fun showErrorContainer() {
        findViewById<FrameLayout>(R.id.lmg_error_container).visibility = View.VISIBLE
    }

    private fun refreshOffer() {
        // reloadDetails reports whether a reload started. The spinner the user pulled is stopped
        // when it did not, and child fragments refresh only when it did.
        val refreshing = viewModel.reloadDetails()
        findViewById<SwipeRefreshLayout>(R.id.lmg_offer_details_refresh).isRefreshing = refreshing
        if (refreshing) {
            (supportFragmentManager.findFragmentById(R.id.lmg_offer_details_redeem_button_container) as? RedemptionButtonFragment)?.refresh()
            businessFragment?.refresh()
        }
    }

    private fun showContentLoading() {
        findViewById<FrameLayout>(R.id.lmg_content_loading_container).visibility = View.VISIBLE
    }

    private fun hideContentLoading() {
        findViewById<FrameLayout>(R.id.lmg_content_loading_container).visibility = View.GONE
    }

    private fun showJoinRewardsSuccess() {
        showAlertDialog(
            getString(R.string.lmg_join_rewards_success_title),
            getString(R.string.lmg_join_rewards_success_message, currentBusinessName),
            R.string.lmg_action_done
        )
    }

    private fun showRewardsUnlockedDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.lmg_punchcard_reward_unlocked_title)
            .setMessage(R.string.lmg_punchcard_reward_unlocked_message)
            .setPositiveButton(R.string.lmg_action_ok) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .show()
    }

    /**
     * Spacer height is the redeem container's measured height plus the regular spacing; for
     * example, a 160 px container with 16 px spacing gives 176 px. Reassigning layoutParams
     * applies the change.
     */
    private fun adjustRedeemSpacer(view: View) {
        findViewById<Space>(R.id.lmg_offer_details_redeem_bottom_space)?.apply {
            val params = layoutParams
            params.height = view.measuredHeight + resources.getDimensionPixelSize(R.dimen.lmg_spacing_regular)
            layoutParams = params
        }
    }

    /**
     * Coarse state is recorded before the prompt so the result handler can tell when approximate
     * location was newly granted by this prompt.
     */
    private fun requestPreciseLocation() {
        hadPrecisePermission = LocationPermissions.hasCoarseLocationPermission(this)
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION)
    }

    private fun showErrorDialog(title: Int, message: Int) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.lmg_action_ok)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .show()
    }

    private fun openAppSettings() {
        // Opens this app's system details page, addressed by its package name, where permissions
        // can be changed.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * Empty when there is no view state or no business.
     */
    private val currentBusinessName: String
        get() = viewModel.viewState.value?.business?.name.orEmpty()

    /**
     * IdentificationRequiredException gets the sign-in prompt, and any other failure a
     * non-retryable snackbar; the error is then cleared in the view model.
     */
    private fun handleBookmarkError(error: Throwable) {
        when (error) {
            is IdentificationRequiredException -> {
                showBookmarkAuthPrompt()
            }
            else -> {
                showErrorSnackbar(R.string.lmg_bookmarks_error_failed, false)
            }
        }
        viewModel.clearBookmarkingError()
    }

    /**
     * The view model is notified before the helper starts the share.
     */
    private fun shareOffer() {
        viewModel.shareOffer()
        offerShareHelper.share()
    }

    private fun showErrorSnackbar(@StringRes message: Int, recoverable: Boolean) {
        // Anchored to the error container; the Retry action, which reloads details, is added only
        // for recoverable errors.
        val snackbar = Snackbar.make(findViewById(R.id.lmg_error_container), message, Snackbar.LENGTH_LONG).apply {
            if (recoverable) {
                setAction(R.string.lmg_action_retry) {
                    viewModel.reloadDetails()
                }
            }
        }
        snackbar.show()
    }

    /**
     * Sign in hands off to the global client's authentication listener; when none is set, the
     * button only closes the dialog.
     */
    private fun showBookmarkAuthPrompt() {
        AlertDialog.Builder(this)
            .setTitle(R.string.lmg_bookmarks_authentication_prompt_title)
            .setMessage(R.string.lmg_bookmarks_authentication_prompt_message)
            .setPositiveButton(getString(R.string.lmg_action_sign_in)) { dialog: DialogInterface, _: Int ->
                WelbeTo.client().authenticationListener?.onUserAuthenticationRequired()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.lmg_action_not_now) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .show()
    }

    /**
     * Posted from onStart and removed again in onStop.
     */
    private fun observeOfferState() {
        viewModel.viewState.observeLatest(this, offerObserver)
    }
}
