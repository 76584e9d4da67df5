/*
 * Shows search results in a RecyclerView and drives the search from an action-bar SearchView.
 * Query text goes to SearchViewModel, and the fragment observes the view model's results and state
 * LiveData, feeding rows into a LoadingAdapter whose two delegates open business, location or
 * offer details. The current query is kept in a field, saved across recreation and re-searched on
 * each start. The ImpressionTracker exists only between onViewCreated and onDestroyView and is
 * registered while resumed, and is also detached around every list update.
 */
package com.welbeto.ui.search

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

/**
 * Search [Fragment] that displays search results and manages user interaction with the
 * search input field.
 */
public class SearchFragment : Fragment(),
    HasLMGClientViewModelFactory {

    /**
     * Updated by the SearchView listener and restored in onCreate; an empty value means no search
     * is re-run on start or menu creation.
     */
    private var query: CharSequence = ""

    override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl

    /**
     * Created on first access with the injected factory, and the background-reloading flag from
     * the arguments is copied onto it each time a fragment instance first reads it.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SearchViewModel::class.java].apply {
            enableBackgroundReloading = options.enableBackgroundReloading
        }
    }

    private val analyticsDispatcher: CommonAnalyticsDispatcher =
        AnalyticsDispatcherFactory.common()

    /**
     * Null until onViewCreated and again after onDestroyView, so every use is null-safe.
     */
    private var impressionTracker: ImpressionTracker? = null

    @Keep
    public data class Options(
        public val enableBackgroundReloading: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The single boolean is written as an int, 1 for true and 0 for false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (enableBackgroundReloading) 1 else 0)
        }

        public companion object CREATOR : Parcelable.Creator<Options> {
            override fun createFromParcel(parcel: Parcel): Options {
                // Any nonzero int reads back as true, matching writeToParcel.
                return Options(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Options?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fall back to default Options, with reloading off, when there are no arguments or no
     * stored options.
     */
    private var options: Options
        get() {
            return arguments?.getParcelable<Options>(OPTIONS_KEY) ?: Options()
        }
        set(value) {
            // Creates the arguments bundle on demand so the put below has a target.
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments?.putParcelable(OPTIONS_KEY, value)
        }

    private val businessDelegate =
        SectionHeaderDelegate<BusinessSectionHeader, LMGListItem>(BusinessSectionHeader::class.java)
            .apply {
                // A business with exactly one location opens that location directly, passing
                // business and location as params; with no locations list or any other count, such
                // as 3, it opens business details by id with only the business param.
                itemClickListener = { _, item, _ ->
                    val params = HashMap<String, Any>()
                    val intent = item.business.locations?.takeIf { it.size == 1 }?.let {
                        params["business"] = item.business
                        params["location"] = it.first()
                        LocationDetailsActivity.createIntent(
                            requireContext(),
                            item.business,
                            it.first()
                        )
                    } ?: BusinessDetailsActivity.createIntent(
                        requireContext(),
                        item.business.id
                    ).also {
                        params["business"] = item.business
                    }
                    NavigationHelper.startActivity(
                        viewModelFactory.client,
                        requireContext(),
                        intent,
                        params
                    )
                }
            }
    private val offerDelegate = MultiLineListItemDelegate<OfferListItem, LMGListItem>(OfferListItem::class.java)
        .apply {
            // The business name may be null, and the business param is added only when the offer
            // has a business.
            itemClickListener = { _, item, _ ->
                val intent = OfferDetailsActivity.createIntent(
                    requireContext(),
                    item.offer,
                    item.offer.business?.name,
                    null
                )
                val params = HashMap<String, Any>()
                params["offer"] = item.offer
                item.offer.business?.let {
                    params["business"] = it
                }
                NavigationHelper.startActivity(
                    viewModelFactory.client,
                    requireContext(),
                    intent,
                    params
                )
            }
        }

    /**
     * Routes each row to the delegate for its concrete type, BusinessSectionHeader or
     * OfferListItem.
     */
    private val delegatesManager: AdapterDelegatesManager<List<LMGListItem>> =
        AdapterDelegatesManager<List<LMGListItem>>().apply {
            addDelegate(businessDelegate)
            addDelegate(offerDelegate)
        }
    /**
     * Kept as a field, so the same adapter and its rows survive view recreation.
     */
    private val adapter = LoadingAdapter<LMGListItem>(delegatesManager)

    /**
     * Asks the view model for the next page when the list scrolls near its end.
     */
    private val scrollListener = EndlessScrollListener { _, _ ->
        viewModel.loadMore()
    }

    /**
     * Null result lists are ignored, leaving the current rows in place.
     */
    private val resultsObserver = Observer<List<LMGListItem>?> {
        it?.let { applyResults(it) }
    }
    private val stateObserver = Observer<SearchViewModel.SearchState> {
        applyState(it)
    }

    /**
     * The tracker is detached while the list is replaced and reattached afterwards.
     */
    private fun applyResults(rows: List<LMGListItem>) {
        impressionTracker?.unregister()
        adapter.submitList(rows)
        impressionTracker?.register()
    }

    private fun applyState(state: SearchViewModel.SearchState) {
        // The spinner appears only for a Loading state on an empty list, so a new search over 20
        // visible rows keeps the rows and shows no spinner.
        requireView().findViewById<ProgressBar>(R.id.lmg_search_loading).visibility =
            if (state == SearchViewModel.SearchState.Loading && adapter.itemCount == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // disableLoading is called for every state other than Loading, including LoadingNextPage.
        if (state != SearchViewModel.SearchState.Loading) {
            scrollListener.disableLoading()
        }
        // Only next-page loading sets the adapter's loading flag.
        adapter.isLoading = state == SearchViewModel.SearchState.LoadingNextPage

        if (state == SearchViewModel.SearchState.Empty) {
            showEmptyMessage()
        } else {
            hideMessage()
        }
    }

    private fun hideMessage() {
        requireView().findViewById<TextView>(R.id.lmg_search_view_message).visibility = View.GONE
    }

    private fun showEmptyMessage() {
        // The message text is formatted with the query stored at the time the state arrives.
        requireView().findViewById<TextView>(R.id.lmg_search_view_message).text =
            getString(R.string.lmg_search_empty_message, query)
        requireView().findViewById<TextView>(R.id.lmg_search_view_message).visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        // Both observers are bound to the fragment as lifecycle owner.
        viewModel.results.observeLatest(this, resultsObserver)
        viewModel.state.observeLatest(this, stateObserver)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Restores the query saved in onSaveInstanceState, or starts empty.
        query = savedInstanceState?.getCharSequence(QUERY_KEY) ?: ""
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.lmg_menu_search, menu)
        (menu.findItem(R.id.lmg_menu_search).actionView as? SearchView)?.let { searchView ->
            searchView.apply {
                queryHint = getString(R.string.lmg_search_input_placeholder)
                setIconifiedByDefault(false)
                // Opens the SearchView expanded rather than as a collapsed icon.
                onActionViewExpanded()
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Every keystroke triggers a search, so the view model sees each partial
                    // query.
                    viewModel.search(newText)
                    query = newText
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.search(query)
                    // Qualified because the parameter named query shadows the field.
                    this@SearchFragment.query = query
                    searchView.clearFocus()
                    return true
                }
            })
            // With submit set to true, restoring a saved query also dispatches to
            // onQueryTextSubmit above, searching and clearing focus.
            if (!query.isBlank()) {
                searchView.setQuery(query, true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned onto a context themed for the client so views in the layout pick
        // up that theme.
        return inflater
            .cloneInContext(
                ThemeUtils.createThemedWrapper(
                    this,
                    viewModelFactory.client
                )
            )
            .inflate(R.layout.lmg_fragment_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tracker was built on the old RecyclerView; a new one is created in the next
        // onViewCreated.
        impressionTracker = null
    }

    override fun onPause() {
        super.onPause()
        // Impressions are tracked only while the fragment is resumed.
        impressionTracker?.unregister()
    }

    override fun onResume() {
        super.onResume()
        impressionTracker?.register()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the key read back in onCreate.
        outState.putCharSequence(QUERY_KEY, query)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStartView()
        // A non-blank query is searched again on every start, such as when returning from a
        // details screen.
        if (!query.isBlank()) {
            viewModel.search(query.toString())
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStopView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.lmg_search_recycler).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Qualified because RecyclerView has its own adapter property.
            this.adapter = this@SearchFragment.adapter
            val decoration = DividerDecoration(
                    ThemeUtils.createThemedWrapper(
                        this@SearchFragment,
                        viewModelFactory.client
                ))
            addItemDecoration(decoration)
            addOnScrollListener(scrollListener)
        }
        // Built after the RecyclerView is configured; onResume registers it.
        impressionTracker = ImpressionTracker(
            requireView().findViewById<RecyclerView>(R.id.lmg_search_recycler)
        )
    }

    public companion object {

        private const val QUERY_KEY = "current_query"
        private const val OPTIONS_KEY = "ARG_OPTIONS"

        @JvmStatic
        public fun newInstance(): SearchFragment {
            // Default options leave background reloading off.
            return newInstance(Options())
        }

        @JvmStatic
        public fun newInstance(options: Options): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(OPTIONS_KEY, options)
                }
            }
        }
    }
}
