/*
 * Shows a collection of businesses from a CollectionViewModel in a paged RecyclerView, optionally
 * with a branding call-to-action row at the top and a swipe-to-refresh wrapper. onAttach picks the
 * view model owner (a hosting CollectionActivity or the fragment itself), copies the Options from
 * the arguments into it and builds the adapter. onCreate wires the adapter listeners and item
 * observation, onViewCreated builds the list views in code, and onActivityCreated starts observing
 * the loading state that drives the progress bar, refresh spinner and empty message. Bookmark
 * errors lead to a sign-in dialog or a snackbar, and analytics reports the collection as viewed
 * once per fragment instance.
 */
package com.welbeto.ui.collection

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.welbeto.Completable
import com.welbeto.WelbeTo
import com.welbeto.common.exceptions.IdentificationRequiredException
import com.welbeto.domain.data.Business
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.adapter.delegate.BannerActionDelegate
import com.welbeto.ui.analytics.AnalyticsDispatcherFactory
import com.welbeto.ui.analytics.CommonAnalyticsDispatcher
import com.welbeto.ui.analytics.ImpressionTracker
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.common.NavigationHelper
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.list.EndlessScrollListener
import com.welbeto.ui.util.ConditionalSpacingItemDecoration
import com.welbeto.ui.util.ThemeUtils
import com.welbeto.ui.util.createBrowserIntent
import com.welbeto.ui.util.observeLatest
import kotlinx.android.parcel.Parcelize
import java.util.HashMap

/**
 * [CollectionFragment] is the [Fragment] for displaying a collection of businesses.
 */
class CollectionFragment : Fragment(), HasLMGClientViewModelFactory {

    /**
     * Used both to obtain the view model and to reach the client for theming and navigation.
     */
    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl

    /**
     * Assigned in onAttach; setId and every lifecycle callback below dereference it, so setId
     * before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CollectionViewModel

    /**
     * Rebuilt on each onAttach with the view model's client; onCreate then adds listeners and the
     * branding delegate.
     */
    private lateinit var adapter: CollectionBusinessesAdapter<LMGListItem>
    private lateinit var recyclerView: RecyclerView

    /**
     * Held here so it can be set before attach; onAttach copies it into the view model.
     */
    private var completable: Completable<in List<Business>>? = null
    /**
     * Non-null only when enableRefreshLayout is on, in which case it wraps recyclerView.
     */
    private var refreshLayout: SwipeRefreshLayout? = null

    private var analyticsDispatcher: CommonAnalyticsDispatcher = AnalyticsDispatcherFactory.common()

    /**
     * Exists only between onViewCreated and onDestroyView, which is why every use is a safe call.
     */
    private var analyticsTracker: ImpressionTracker? = null
    /**
     * Guards the single onCollectionViewed report shared by onStart and propertyCallback.
     */
    private var collectionViewed = false

    /**
     * Cached on first read, so a later setId changes the arguments but not this value.
     */
    private val collectionIdLazy: Lazy<String?> = lazy {
        arguments?.getString(ARG_COLLECTION_ID)
    }

    /**
     * Defaults to true until onAttach checks the host context.
     */
    private var hostedInActivity = true

    /**
     * Registered in onActivityCreated.
     */
    private val stateObserver: Observer<CollectionViewModel.State> = Observer {
        updateState(it)
    }

    /**
     * Registered in onAttach.
     */
    private val errorObserver = Observer<Throwable> {
        handleBookmarkError(it)
    }

    /**
     * Added in onStart when the collection is not yet loaded; it fires on any property change,
     * reports once the collection is non-null and then removes itself, so it cannot report twice.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, id: Int) {
            if (!collectionViewed) {
                viewModel.collection.get()?.let { collection ->
                    analyticsDispatcher.onCollectionViewed(collection.id)
                    collectionViewed = true

                    // Unregister
                    viewModel.collection.removeOnPropertyChangedCallback(this)
                }
            }
        }
    }

    /**
     * The listener's two arguments are ignored; reaching the end simply asks for the next page.
     */
    private val scrollListener = EndlessScrollListener { _, _ ->
        viewModel.fetchNextPage()
    }

    /**
     * Nothing in this class writes this key, so branding appears only when the caller puts it into
     * the arguments.
     */
    private val brandingLazy: Lazy<CollectionBranding?> = lazy {
        arguments?.getParcelable(ARG_COLLECTION_BRANDING)
    }

    /**
     * Built once; a branding with a ctaUrl but no description yields null and so no banner row.
     */
    private val brandingItemLazy: Lazy<BrandingCtaListItem?> = lazy {
        val branding = getBranding()

        // Require a description or the branding will not apply
        val description = branding?.description

        if (branding == null || description == null) {
            return@lazy null
        }

        BrandingCtaListItem(
            description = description,
            actionText = getString(R.string.lmg_collection_branding_cta_label),
            actionUrl = branding.ctaUrl
        )
    }

    /**
     * Set the completable to be called by this [CollectionFragment].
     *
     * @param completable the callback to use
     */
    fun setCompletable(completable: Completable<in List<Business>>?) {
        // Unlike setListener this does not reach an already created view model; it takes effect
        // only if called before onAttach.
        this.completable = completable
    }

    /**
     * The stored type is contravariant and erasure means the cast is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCompletable(): Completable<List<Business>>? {
        return completable as Completable<List<Business>>?
    }

    /**
     * Writes the id to the arguments and hands it straight to the view model, forcing a fetch with
     * true.
     */
    fun setId(id: String) {
        if (arguments == null) {
            arguments = Bundle()
        }

        arguments?.putString(ARG_COLLECTION_ID, id)

        viewModel.collectionId = id
        viewModel.fetchCollection(true)
    }

    /** Set the [Options] */
    private fun setOptions(options: Options) {
        if (arguments == null) {
            arguments = Bundle()
        }

        arguments?.putParcelable(ARG_OPTIONS, options)
    }

    private fun getOptions(): Options {
        // Falls back to defaults: no background reloading, refresh layout enabled.
        return arguments?.getParcelable(ARG_OPTIONS) ?: Options()
    }

    /**
     * Set a listener for the completion of this [CollectionFragment].
     *
     * @param listener the callback to use
     */
    fun setListener(listener: Completable<in List<Business>>) {
        this.completable = listener

        // Update if already initialized
        if (::viewModel.isInitialized) {
            // Keeps the view model in step when the listener changes after attach.
            viewModel.completable = listener
        }
    }

    private fun getCollectionId(): String? {
        return collectionIdLazy.value
    }

    /**
     * Called when the view model's [CollectionViewModel.state] changes.
     */
    private fun updateState(state: CollectionViewModel.State) {
        // The adapter's loading row shows only while a further page is loading.
        adapter.isLoading = state == CollectionViewModel.State.NextPage

        // Only InitialFetch can show the bar: inside a CollectionActivity it stays hidden, and
        // embedded it shows only while the adapter is empty, e.g. 0 items gives VISIBLE, 5 items
        // GONE.
        view?.findViewById<ProgressBar>(R.id.lmg_collection_progress_bar)
            ?.visibility = if (state == CollectionViewModel.State.InitialFetch) {
            if (hostedInActivity) {
                // Hidden when hosted in a CollectionActivity
                View.GONE
            } else {
                // Show if no items
                if (adapter.itemCount == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else {
            View.GONE
        }

        // The spinner tracks only the Refresh state; with no refresh layout this is a no-op.
        refreshLayout?.isRefreshing = state == CollectionViewModel.State.Refresh

        if (state == CollectionViewModel.State.Empty) {
            showEmptyMessage()
        } else {
            hideEmptyMessage()
        }
    }

    /**
     * The empty message shows only when embedded; a missing collection name becomes an empty
     * string in the text.
     */
    private fun showEmptyMessage() {
        if (!hostedInActivity) {
            val name = viewModel.collection.get()?.name ?: ""
            view!!.findViewById<TextView>(R.id.lmg_collection_fragment_background_message)
                .text = getString(R.string.lmg_collection_empty_message, name)
            view!!.findViewById<TextView>(R.id.lmg_collection_fragment_background_message)
                .visibility = View.VISIBLE
        }
    }

    /**
     * Hides the message regardless of host, so leaving Empty always clears it.
     */
    private fun hideEmptyMessage() {
        view!!.findViewById<TextView>(R.id.lmg_collection_fragment_background_message)
            .visibility = View.GONE
    }

    /**
     * Clears recorded impressions and delegate positions so a reload from page one counts rows
     * afresh.
     */
    private fun resetScrollState() {
        analyticsTracker?.clearShownIds()
        adapter.collectionBusinessDelegate.clearPositions()
    }

    private fun getBranding(): CollectionBranding? {
        return brandingLazy.value
    }

    private fun getBrandingItem(): BrandingCtaListItem? {
        return brandingItemLazy.value
    }

    /**
     *  [CollectionViewModel] is initialized in onAttach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This check decides both the view model owner and the progress and empty-message
        // behaviour.
        hostedInActivity = context is CollectionActivity

        // Sharing the activity-scoped instance gives the activity and this fragment the same state
        // and items.
        viewModel = if (hostedInActivity) {
            // Share with the Activity if hosted in one
            ViewModelProviders.of(activity!!, viewModelFactory)
                .get(CollectionViewModel::class.java)
        } else {
            // Otherwise, use this as the owner
            ViewModelProviders.of(this, viewModelFactory).get(CollectionViewModel::class.java)
        }

        // Options are re-read from the arguments on every attach.
        viewModel.enableBackgroundReloading = getOptions().enableBackgroundReloading
        viewModel.enableRefreshLayout = getOptions().enableRefreshLayout
        viewModel.completable = completable

        adapter = CollectionBusinessesAdapter(context, viewModel.client)

        // Observed with the fragment as lifecycle owner.
        viewModel.errorBookmarking.observeLatest(this, errorObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the standalone fragment pushes its argument id into the view model; when hosted,
        // the shared view model's id is left untouched.
        if (!hostedInActivity) {
            viewModel.collectionId = getCollectionId()
        }

        // Selection is given an empty listener.
        adapter.collectionBusinessDelegate.setOnSelectionListener { _, _, _ -> }

        // Bookmark clicks go to the view model; failures return through errorBookmarking.
        adapter.setOnBookmarkClickedListener { offer, business ->
            viewModel.bookmark(offer, business)
        }

        // Renders the branding row; a click with a URL opens it through a browser intent via
        // NavigationHelper with the URL as a parameter, and a null URL does nothing.
        val brandingDelegate = BannerActionDelegate<BrandingCtaListItem, LMGListItem>(BrandingCtaListItem::class.java).apply {
            itemClickListener = { _, item, _ ->

                // Handle clicks
                item.actionUrl?.let { url ->
                    val intent = createBrowserIntent(activity!!, url)

                    val params = HashMap<String, String>()
                    params["url"] = url

                    NavigationHelper.startActivity(
                        viewModelFactory.client,
                        activity!!,
                        intent,
                        params
                    )
                }
            }
        }

        // Without this delegate the branding row prepended in submitItems could not be rendered.
        adapter.manager.addDelegate(brandingDelegate)

        // Observed with the fragment, not the view lifecycle, as owner.
        viewModel.items.observe(this) {
            submitItems(it)
        }
    }

    /**
     * Prepends the branding row when there is one: three businesses become four rows with the
     * banner at index 0, and null items with branding become just the banner.
     */
    private fun submitItems(items: List<LMGListItem>?) {
        val brandingItem = getBrandingItem()

        if (brandingItem == null) {
            adapter.submitList(items)
        } else {
            val mutableItems = items?.toMutableList() ?: mutableListOf()
            mutableItems.add(0, brandingItem)
            adapter.submitList(mutableItems)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clones the inflater over a themed context derived from the client so the layout picks up
        // that theme.
        val themedInflater = inflater.cloneInContext(
            ThemeUtils.createThemedWrapper(this, viewModelFactory.client)
        )

        // attachToRoot is false because the fragment manager attaches the returned view.
        return themedInflater.inflate(
            R.layout.lmg_fragment_collection,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built in code and placed into the layout's container, directly or inside a refresh
        // layout.
        recyclerView = RecyclerView(view.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Marks the RecyclerView itself as not important for accessibility.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // This flag comes from Options, so the choice is fixed for this view.
        if (viewModel.enableRefreshLayout) {
            refreshLayout = SwipeRefreshLayout(view.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                recyclerView.let { addView(it) }
            }

            this.view!!.findViewById<FrameLayout>(R.id.lmg_collection_recycler_container)
                .addView(refreshLayout)
        } else {
            this.view!!.findViewById<FrameLayout>(R.id.lmg_collection_recycler_container)
                .addView(recyclerView)

        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A zero change duration stops change cross-fades when rows are rebound in place, such as
        // after a bookmark error.
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.addOnScrollListener(scrollListener)

        val smallMargin = view.context.resources.getDimensionPixelOffset(R.dimen.lmg_spacing_small)
        // With no branding description every row but position 0 gets top spacing; with a banner,
        // positions 0 and 1 get none, e.g. position 1 gets none and position 2 gets spacing.
        val shouldHaveTopSpacing = { _: View, holder: RecyclerView.ViewHolder ->
            // Second item is the first business card
            (getBranding()?.description == null && holder.adapterPosition > 0)
                    || holder.adapterPosition > 1
        }
        // Every row gets bottom spacing except the banner at position 0 when a description exists.
        val shouldHaveBottomSpacing = { _: View, holder: RecyclerView.ViewHolder ->

            // The branding item at the top gets no bottom spacing
            (getBranding()?.description == null
                    || holder.adapterPosition != 0)
        }

        recyclerView.addItemDecoration(ConditionalSpacingItemDecoration(
            spacing = smallMargin,
            shouldHaveTopSpacing = shouldHaveTopSpacing,
            shouldHaveBottomSpacing = shouldHaveBottomSpacing
        ))

        // A swipe triggers a full refresh, resetting scroll state as well.
        refreshLayout?.apply {
            setOnRefreshListener {
                refresh()
            }
        }

        // Bound to this view's RecyclerView, so it is replaced on each new view.
        analyticsTracker = ImpressionTracker(recyclerView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed with the fragment as owner, after the view exists, because updateState touches
        // the view.
        viewModel.state.observeLatest(this, stateObserver)
    }

    override fun onStart() {
        super.onStart()

        // Paired with onStopView in onStop.
        viewModel.onStartView()

        // Report the collection as viewed once it is available
        if (!collectionViewed) {
            val collection = viewModel.collection.get()
            if (collection == null) {
                viewModel.collection.addOnPropertyChangedCallback(propertyCallback)
            } else {
                collectionViewed = true
                analyticsDispatcher.onCollectionViewed(collection.id)
            }
        }

        // Runs on every start with false, whereas setId passes true.
        viewModel.fetchCollection(false)
    }

    override fun onStop() {
        super.onStop()

        viewModel.onStopView()
        // Stops a pending viewed report while stopped; the next onStart re-adds it if still
        // unreported.
        viewModel.collection.removeOnPropertyChangedCallback(propertyCallback)
    }

    override fun onResume() {
        super.onResume()

        // Impressions are tracked only while resumed, matching unregister in onPause.
        analyticsTracker?.register()
    }

    override fun onPause() {
        super.onPause()

        analyticsTracker?.unregister()
    }

    override fun onDestroyView() {
        // Drops the tracker that holds the destroyed view's RecyclerView.
        analyticsTracker = null

        super.onDestroyView()
    }

    private fun showAuthenticationPrompt() {
        // Shown only while attached to an activity; the dialog can be cancelled.
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity).apply {
                setTitle(R.string.lmg_bookmarks_authentication_prompt_title)
                setMessage(R.string.lmg_bookmarks_authentication_prompt_message)
                setPositiveButton(getString(R.string.lmg_action_sign_in)) { dialog, _ ->
                    signIn(dialog)
                }
                setNegativeButton(R.string.lmg_action_not_now) { dialog, _ ->
                    dismissDialog(dialog)
                }
                setCancelable(true)
            }

            builder.show()
        }
    }

    /**
     * Reloads through the view model only, without the scroll and impression reset that refresh
     * performs.
     */
    private fun retryLoad(view: View) {
        viewModel.refresh()
    }

    private fun dismissDialog(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    private fun signIn(dialog: DialogInterface?) {
        // Notifies the global client's authentication listener if one is set, then dismisses.
        WelbeTo.client().authenticationListener?.onUserAuthenticationRequired()
        dialog?.dismiss()
    }

    private fun showSnackbar(@StringRes message: Int, isRetryable: Boolean) {
        val length = Snackbar.LENGTH_LONG
        // requireView throws if there is no view; the retry action is added only when requested.
        val snackbar = Snackbar.make(requireView().findViewById(R.id.lmg_collection_fragment), message, length).apply {
            if (isRetryable) {
                setAction(R.string.lmg_action_retry) { retryLoad(it) }
            }
        }

        snackbar.show()
    }

    private fun handleBookmarkError(throwable: Throwable?) {
        // Null values are ignored; a real error rebinds every row before being handled.
        if (throwable != null) {
            adapter.notifyDataSetChanged()
            handleError(throwable)
        }
    }

    private fun handleError(throwable: Throwable) {
        // Identification errors get the sign-in prompt, anything else a non-retryable snackbar.
        if (throwable is IdentificationRequiredException) {
            showAuthenticationPrompt()
        } else {
            showSnackbar(R.string.lmg_bookmarks_error_failed, false)
        }

        // The error is cleared in both cases after being shown.
        viewModel.clearBookmarkingError()
    }

    /**
     * Refreshes the contents of this [CollectionFragment], reloading from the first page.
     */
    fun refresh() {
        // Order: clear impressions and positions, reset the endless listener so paging can
        // restart, then reload.
        resetScrollState()
        scrollListener.reset()
        viewModel.refresh()
    }

    /**
     * Defaults: background reloading off, refresh layout on; stored in the arguments under
     * ARG_OPTIONS.
     */
    @Keep
    @Parcelize
    data class Options(
        val enableBackgroundReloading: Boolean = false,
        val enableRefreshLayout: Boolean = true
    ) : Parcelable

    companion object {
        /**
         * Public, unlike the other keys, so callers can add a CollectionBranding to the arguments;
         * newInstance does not set it.
         */
        const val ARG_COLLECTION_BRANDING = "COLLECTION_BRANDING"

        private const val ARG_COLLECTION_ID = "COLLECTION_ID"
        private const val ARG_OPTIONS = "ARG_OPTIONS"

        /**
         * Builds a new [CollectionFragment] using the specified [collectionId].
         */
        @JvmStatic
        fun newInstance(collectionId: String?): CollectionFragment {
            // Uses default Options.
            return newInstance(collectionId, Options())
        }

        /**
         * Builds a new [CollectionFragment] using the specified [collectionId].
         */
        @JvmStatic
        fun newInstance(collectionId: String?, options: Options): CollectionFragment {
            // Stores the id and options in the arguments, where onAttach, onCreate and the lazy id
            // read them.
            return CollectionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_COLLECTION_ID, collectionId)
                    putParcelable(ARG_OPTIONS, options)
                }
            }
        }
    }
}
