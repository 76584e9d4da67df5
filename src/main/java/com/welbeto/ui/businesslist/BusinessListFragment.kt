/*
 * Shows a paged, pull-to-refresh list of business section headers and offers for one content type,
 * configured by an Options parcel kept in the fragment arguments. On attach the lazily created
 * view model receives the options and is observed: item lists go to a LoadingAdapter, and load
 * states drive the swipe spinner, the first-load progress bar and the empty or error background.
 * onStart triggers a load, the endless scroll callback requests the next page, and a swipe calls
 * refresh. Taps open business, location or offer details through NavigationHelper with an
 * analytics map. The impression tracker lives with the view and is registered between onResume and
 * onPause.
 */
package com.welbeto.ui.businesslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.adapter.delegate.MultiLineListItemDelegate
import com.welbeto.ui.adapter.delegate.SectionHeaderDelegate
import com.welbeto.ui.analytics.AnalyticsDispatcherFactory
import com.welbeto.ui.analytics.CommonAnalyticsDispatcher
import com.welbeto.ui.analytics.ImpressionTracker
import com.welbeto.ui.businessdetails.BusinessDetailsActivity
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.common.NavigationHelper
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.viewmodel.BusinessSectionHeader
import com.welbeto.ui.data.viewmodel.OfferListItem
import com.welbeto.ui.decoration.DividerDecoration
import com.welbeto.ui.list.EndlessScrollListener
import com.welbeto.ui.list.LoadingAdapter
import com.welbeto.ui.locationdetails.LocationDetailsActivity
import com.welbeto.ui.offerdetails.OfferDetailsActivity
import com.welbeto.ui.util.ThemeUtils
import com.welbeto.ui.util.observeLatest
import kotlinx.parcelize.Parcelize

class BusinessListFragment : Fragment(), HasLMGClientViewModelFactory {

    companion object {
        private const val TAG = "LMGBusinessListFragment"
        private const val OPTIONS_ARG_KEY = "ARG_OPTIONS"

        /**
         * Options go into the arguments bundle rather than a field, so they are restored when the
         * framework recreates the fragment, and the options getter reads them back from there.
         */
        @JvmStatic
        fun newInstance(options: Options): BusinessListFragment {
            return BusinessListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(OPTIONS_ARG_KEY, options)
                }
            }
        }

        /**
         * build() throws IllegalArgumentException when no content type was chosen on the builder.
         */
        @JvmStatic
        fun newInstance(optionsBuilder: Options.Builder): BusinessListFragment {
            return newInstance(optionsBuilder.build())
        }
    }

    enum class ContentType {
        Bookmarks,
        InProgress,
        Earned
    }

    @Keep
    @Parcelize
    data class Options(
        val contentType: ContentType,
        val ignoreContentArea: Boolean = true,
        val enableBackgroundReloading: Boolean = false
    ) : Parcelable {

        /**
         * Always yields Bookmarks content, with enableBackgroundReloading left at its default of
         * false.
         */
        constructor(showBookmarkedOnly: Boolean = false, ignoreContentArea: Boolean = true) : this(
            ContentType.Bookmarks,
            ignoreContentArea
        )

        @Keep
        class Builder {
            // Starts as null, so build() fails unless contentType() or bookmarkedOnly() was called
            // first.
            private var contentType: ContentType? = null
            private var ignoreContentArea: Boolean = true
            private var enableBackgroundReloading: Boolean = false

            fun contentType(contentType: ContentType) = apply { this.contentType = contentType }

            fun ignoreContentArea(ignoreContentArea: Boolean) = apply { this.ignoreContentArea = ignoreContentArea }

            fun enableBackgroundReloading(enableBackgroundReloading: Boolean) =
                apply { this.enableBackgroundReloading = enableBackgroundReloading }

            // Selects Bookmarks content.
            fun bookmarkedOnly(showBookmarkedOnly: Boolean) = apply {
                this.contentType = ContentType.Bookmarks
            }

            fun build() = Options(
                contentType = requireNotNull(contentType) { "ContentType cannot be null" },
                ignoreContentArea = ignoreContentArea,
                enableBackgroundReloading = enableBackgroundReloading,
            )
        }

    }

    /**
     * Must be replaced before onAttach if a different factory is wanted, because the lazy
     * viewModel reads it on first access. Its client is also used for theming in onCreateView and
     * for every NavigationHelper call.
     */
    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl
    /**
     * Created on first access, which is onAttach. Scoped to this fragment through
     * ViewModelProviders, so a recreated fragment gets the same instance back and copies
     * enableBackgroundReloading into it again.
     */
    private val viewModel: BusinessListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BusinessListViewModel::class.java).apply {
            this@BusinessListFragment.options.enableBackgroundReloading.let { enableBackgroundReloading = it }
        }
    }

    private val analyticsDispatcher: CommonAnalyticsDispatcher = AnalyticsDispatcherFactory.common()

    /**
     * The destination depends on how many locations the business has. If it has exactly 1,
     * LocationDetails opens with that location. A list of 3 locations, an empty list or a null
     * list all give a size other than 1 (null?.size is null), so BusinessDetails opens by id.
     */
    private val sectionHeaderDelegate =
        SectionHeaderDelegate<BusinessSectionHeader, LMGListItem>(BusinessSectionHeader::class.java).apply {
            itemClickListener = { _, item, _ ->
                var intent: Intent
                val map = hashMapOf<String, Any>()
                if (item.business.locations?.size != 1) {
                    intent = BusinessDetailsActivity.createIntent(
                        requireContext(),
                        item.business.id,
                    )
                    map["business"] = item.business
                } else {
                    intent = LocationDetailsActivity.createIntent(
                        requireContext(),
                        item.business,
                        item.business.locations!!.first()
                    )
                    map["business"] = item.business
                    map["location"] = item.business.locations!!.first()
                }
                NavigationHelper.startActivity(
                    viewModelFactory.client, requireContext(), intent, map
                )
            }
        }

    /**
     * The business name may be null and is passed through as null. The map only accepts non-null
     * values, so "business" is added only when the offer has a business.
     */
    private val offerDelegate =
        MultiLineListItemDelegate<OfferListItem, LMGListItem>(OfferListItem::class.java).apply {
            itemClickListener = { _, item, _ ->
                val intent = OfferDetailsActivity.createIntent(
                    requireContext(),
                    item.offer,
                    item.offer.business?.name,
                    null
                )
                val map = hashMapOf<String, Any>()
                map["offer"] = item.offer
                if (item.offer.business != null)
                    map["business"] = item.offer.business!!
                NavigationHelper.startActivity(
                    viewModelFactory.client, requireContext(), intent, map
                )
            }
        }

    /**
     * Each LMGListItem is rendered by the delegate registered for its class: BusinessSectionHeader
     * by the header delegate and OfferListItem by the offer delegate.
     */
    private val delegatesManager =
        AdapterDelegatesManager<List<LMGListItem>>().apply {
            addDelegate(sectionHeaderDelegate)
            addDelegate(offerDelegate)
        }

    /**
     * Held by the fragment rather than the view, so its list outlives view recreation and is
     * reattached in onViewCreated. renderState toggles its isLoading flag.
     */
    private val adapter = LoadingAdapter<LMGListItem>(delegatesManager)
    /**
     * The getter re-reads the arguments on each access. Without arguments it falls back to
     * Bookmarks with ignoreContentArea true. The setter creates the arguments bundle if it is
     * missing.
     */
    private var options: Options
        get() {
            return arguments?.getParcelable(OPTIONS_ARG_KEY) ?: Options(ContentType.Bookmarks, true)
        }
        set(value) {
            (arguments ?: Bundle().also { arguments = it })
                .putParcelable(OPTIONS_ARG_KEY, value)
        }
    /**
     * Nullable because it wraps the current view's RecyclerView: it is built in onViewCreated and
     * dropped in onDestroyView so it does not keep a destroyed view.
     */
    private var tracker: ImpressionTracker? = null

    /**
     * Reset in refresh() so the next-page callback can fire again once the list starts over.
     */
    private val scrollListener = EndlessScrollListener { _, _ ->
        viewModel.loadNextPage()
    }

    /**
     * A null list is skipped, so the adapter keeps showing what it already has.
     */
    private val itemsObserver = Observer<List<LMGListItem>?> { items ->
        items?.let { submitItems(it) }
    }

    private val stateObserver = Observer<BusinessListViewModel.ViewState> { viewState ->
        renderState(viewState)
    }

    private fun submitItems(items: List<LMGListItem>) {
        adapter.submitList(items)
    }

    private fun hideBackground() {
        requireView().findViewById<LinearLayout>(R.id.lmg_business_list_background_container).visibility = View.GONE
    }

    /**
     * Only the texts differ between the three content types. Each branch fills the title and
     * message and then reveals the container.
     */
    private fun showEmptyState() {
        when (this.options.contentType) {
            ContentType.Bookmarks -> {
                requireView().findViewById<TextView>(R.id.lmg_business_list_background_title).text =
                    getString(R.string.lmg_bookmarks_empty_title)
                requireView().findViewById<TextView>(R.id.lmg_business_list_background_message).text =
                    getString(R.string.lmg_bookmarks_empty_message)
                requireView().findViewById<LinearLayout>(R.id.lmg_business_list_background_container).visibility =
                    View.VISIBLE
            }
            ContentType.InProgress -> {
                requireView().findViewById<TextView>(R.id.lmg_business_list_background_title).text = getString(R.string.lmg_rewards_in_progress_empty_title)
                requireView().findViewById<TextView>(R.id.lmg_business_list_background_message).text = getString(R.string.lmg_rewards_in_progress_empty_message)
                requireView().findViewById<LinearLayout>(R.id.lmg_business_list_background_container).visibility = View.VISIBLE
            }
            ContentType.Earned -> {
                requireView().findViewById<TextView>(R.id.lmg_business_list_background_title).text = getString(R.string.lmg_rewards_earned_empty_title)
                requireView().findViewById<TextView>(R.id.lmg_business_list_background_message).text = getString(R.string.lmg_rewards_earned_empty_message)
                requireView().findViewById<LinearLayout>(R.id.lmg_business_list_background_container).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reading viewModel here creates it, so options and the factory must already be in place.
     * Observers are registered with the fragment itself as lifecycle owner, not its view.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.apply {
            // Inside these apply blocks, this is the option value, while contentType and
            // ignoreContextArea resolve to the view model's properties through the outer receiver.
            this@BusinessListFragment.options.contentType.apply { contentType = this }
            this@BusinessListFragment.options.ignoreContentArea.apply { ignoreContextArea = this }
            items.observeLatest(this@BusinessListFragment, itemsObserver)
            state.observeLatest(this@BusinessListFragment, stateObserver)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned with a context themed for the client, so the inflated layout uses
        // that client's theme.
        val themedInflater = inflater.cloneInContext(ThemeUtils.createThemedWrapper(this, viewModelFactory.client))
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return themedInflater.inflate(R.layout.lmg_fragment_businesses, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tracker = null
    }

    /**
     * Paired with onResume, so impressions are tracked only while the fragment is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        tracker?.unregister()
    }

    override fun onResume() {
        super.onResume()
        tracker?.register()
    }

    /**
     * load() runs on every start, including a return from a details screen opened by this list.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStartView()
        viewModel.load()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStopView()
    }

    /**
     * The adapter and scroll listener are fragment fields, so each newly created RecyclerView is
     * wired to the same instances.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.lmg_bussiness_list_recycler).layoutManager = LinearLayoutManager(view.context) as RecyclerView.LayoutManager?
        requireView().findViewById<RecyclerView>(R.id.lmg_bussiness_list_recycler).addItemDecoration(DividerDecoration(view.context))
        requireView().findViewById<RecyclerView>(R.id.lmg_bussiness_list_recycler).addOnScrollListener(scrollListener)
        requireView().findViewById<RecyclerView>(R.id.lmg_bussiness_list_recycler).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.lmg_business_refresh).setOnRefreshListener {
            refresh()
        }
        // Created after the adapter is attached, so the tracker observes the populated recycler.
        tracker = ImpressionTracker(requireView().findViewById<RecyclerView>(R.id.lmg_bussiness_list_recycler))
    }

    /**
     * The UI is reset only when the view model accepts the refresh. When refresh() returns false
     * nothing here changes, and the spinner is left to the next renderState.
     */
    private fun refresh()  {
        if (viewModel.refresh()) {
            tracker?.clearShownIds()
            // Clearing the shown ids lets items seen before the refresh count as impressions
            // again.
            requireView().findViewById<SwipeRefreshLayout>(R.id.lmg_business_refresh).isRefreshing = true
            scrollListener.reset()
        }
    }

    /**
     * With 0 items and Loading, the progress bar shows and the swipe spinner stays off. With 5
     * items and Loading or Refreshing, the spinner shows and the progress bar is gone.
     * LoadingNextPage only sets adapter.isLoading.
     */
    private fun renderState(viewState: BusinessListViewModel.ViewState?) {
        // A null view state, or one without a load state, leaves every view untouched.
        val state = viewState?.state ?: return
        adapter.isLoading = state == BusinessListViewModel.LoadState.LoadingNextPage
        requireView().findViewById<SwipeRefreshLayout>(R.id.lmg_business_refresh).isRefreshing =
            (state == BusinessListViewModel.LoadState.Loading ||
                    state == BusinessListViewModel.LoadState.Refreshing)
                    && adapter.itemCount > 0

        requireView().findViewById<ProgressBar>(R.id.lmg_offers_list_progress).visibility =
            if (state == BusinessListViewModel.LoadState.Loading && adapter.itemCount == 0) View.VISIBLE else View.GONE
        when (state) {
            BusinessListViewModel.LoadState.Loading -> hideBackground()
            BusinessListViewModel.LoadState.Refreshing -> hideBackground()
            BusinessListViewModel.LoadState.Empty -> showEmptyState()
            // States not matched below leave the background as it was, so an empty or error
            // message stays visible until the next Loading or Refreshing hides it.
            BusinessListViewModel.LoadState.Error -> showError(viewState.errorReason)
            else -> {
                //ignore
            }
        }
    }

    /**
     * The same background container serves empty and error messages. OfferBookmarkingDisabled
     * shows the same text for every content type. Any other reason, including null, changes
     * nothing.
     */
    private fun showError(errorReason: BusinessListViewModel.ErrorReason?) {
        when (errorReason) {
            BusinessListViewModel.ErrorReason.OfferBookmarkingDisabled -> {
                requireView().findViewById<TextView>(R.id.lmg_business_list_background_title).text =
                    getString(R.string.lmg_bookmarks_disabled_title)
                requireView().findViewById<TextView>(R.id.lmg_business_list_background_message).text =
                    getString(R.string.lmg_bookmarks_disabled_message)
                requireView().findViewById<LinearLayout>(R.id.lmg_business_list_background_container).visibility =
                    View.VISIBLE
            }
            // For Bookmarks this shows the authentication-required texts. For InProgress and
            // Earned it clears the title and shows only the not-identified message.
            BusinessListViewModel.ErrorReason.RequireIdentification -> {
                if (this.options.contentType == ContentType.Bookmarks) {
                    requireView().findViewById<TextView>(R.id.lmg_business_list_background_title).text =
                        getString(R.string.lmg_bookmarks_authentication_required_title)
                    requireView().findViewById<TextView>(R.id.lmg_business_list_background_message).text =
                        getString(R.string.lmg_bookmarks_authentication_required_message)
                    requireView().findViewById<LinearLayout>(R.id.lmg_business_list_background_container).visibility =
                        View.VISIBLE
                } else if (this.options.contentType == ContentType.InProgress ||
                    this.options.contentType == ContentType.Earned) {
                    requireView().findViewById<TextView>(R.id.lmg_business_list_background_title).text =
                        ""
                    requireView().findViewById<TextView>(R.id.lmg_business_list_background_message).text =
                        getString(R.string.lmg_rewards_error_message_not_identified)
                    requireView().findViewById<LinearLayout>(R.id.lmg_business_list_background_container).visibility =
                        View.VISIBLE
                }
            }
            else -> {
                //ignore
            }
        }
    }

}
