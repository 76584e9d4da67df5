/*
 * Shows a list of mixed sections in a RecyclerView, where each section's renderer supplies an
 * adapter delegate, followed by an error header delegate and an empty view delegate. The fragment
 * keeps its sections and Options in its arguments bundle and copies them into a lazily created
 * MixedContentViewModel. It watches that model's state, results and bookmarking-error streams from
 * onAttach. Loads start in onStart, on swipe-to-refresh and on content filter events. Each load
 * sets resultsPending, clears tracked impressions and nested positions, and detaches the endless
 * scroll listener, which applyResults attaches again when the first results arrive. Bookmark
 * failures show a sign-in dialog or a snackbar.
 */
package com.welbeto.ui.mixedcontent

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.welbeto.WelbeTo
import com.welbeto.common.bus.EventBusImpl
import com.welbeto.common.bus.events.ContentFilterChangedEvent
import com.welbeto.common.contentfilter.ContentFilter
import com.welbeto.common.exceptions.IdentificationRequiredException
import com.welbeto.ui.LMGClientViewModelFactory
import com.welbeto.ui.LMGClientViewModelFactoryImpl
import com.welbeto.ui.R
import com.welbeto.ui.adapter.delegate.BannerActionViewHolder
import com.welbeto.ui.adapter.delegate.EmptyViewDelegate
import com.welbeto.ui.adapter.delegate.MixedContentSectionHeaderDelegate
import com.welbeto.ui.adapter.delegate.NestedItemDelegate
import com.welbeto.ui.adapter.delegate.NestedRecyclerViewHolder
import com.welbeto.ui.adapter.delegate.SectionHeaderViewHolder
import com.welbeto.ui.analytics.ImpressionTracker
import com.welbeto.ui.common.HasLMGClientViewModelFactory
import com.welbeto.ui.data.BusinessViewModel
import com.welbeto.ui.data.LMGListItem
import com.welbeto.ui.data.mixedcontent.MixedContentSection
import com.welbeto.ui.data.mixedcontent.renderer.BusinessOfferCardRenderer
import com.welbeto.ui.data.viewmodel.SectionsList
import com.welbeto.ui.list.EndlessScrollListener
import com.welbeto.ui.list.LoadingAdapter
import com.welbeto.ui.mixedcontent.MixedContentViewModel.State
import com.welbeto.ui.util.ConditionalSpacingItemDecoration
import com.welbeto.ui.util.ThemeUtils
import com.welbeto.ui.util.observeLatest
import kotlinx.android.parcel.Parcelize

class MixedContentFragment : Fragment(), HasLMGClientViewModelFactory {
  private lateinit var recyclerView: RecyclerView
  // Always read from the arguments; the stored value is only written on restore
  private var sections: List<MixedContentSection>? = null
    get() = arguments?.getParcelable<SectionsList>(SECTIONS_ARG_KEY)?.sections
  /**
   * Changing this only affects the view model if done before viewModel is first read, because the
   * lazy block uses it once; onCreateView also reads its client for theming.
   */
  override var viewModelFactory: LMGClientViewModelFactory = LMGClientViewModelFactoryImpl
  /**
   * Filled in onActivityCreated: one delegate per section renderer in section order, then the
   * error and loading delegates.
   */
  private val delegatesManager = AdapterDelegatesManager<List<LMGListItem>>()
  private val listAdapter = LoadingAdapter<LMGListItem>(delegatesManager)
  private val errorDelegate = MixedContentSectionHeaderDelegate()
  private val loadingDelegate = EmptyViewDelegate()
  private var impressionTracker: ImpressionTracker? = null
  /**
   * One pool handed to every nested delegate in onActivityCreated, so nested lists share recycled
   * child views.
   */
  private val viewPool = RecyclerView.RecycledViewPool()
  /**
   * Set when a content filter change arrives while the fragment is hidden and background reloading
   * is off. onStart consumes it and reloads with the client's current filter instead of doing a
   * plain fetch.
   */
  private var pendingGeoReload = false
  /**
   * Created on first access. Options and sections are copied into the model only at that moment,
   * and a null limit leaves the model's own value in place.
   */
  private val viewModel: MixedContentViewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory).get(MixedContentViewModel::class.java).also { viewModel ->
      viewModel.enableBackgroundReloading = options.enableBackgroundReloading
      this.sections?.let { viewModel.sections = it }
      this.options.pageLimit?.let { viewModel.pageLimit = it }
      this.options.initialPageLimit?.let { viewModel.initialPageLimit = it }
    }
  }
  /**
   * True from the start of each load until its first results are applied; applyResults uses it to
   * reset and reattach the scroll listener once per load.
   */
  private var resultsPending = true

  /**
   * Subscribes at construction, before any view exists. The handler switches to the UI thread and
   * does nothing while the fragment has no activity.
   */
  init {
    EventBusImpl.subscribe(this, EventBusImpl.dispatcher, ContentFilterChangedEvent::class) { event ->
      activity?.runOnUiThread {
        if (!isVisible && !options.enableBackgroundReloading) {
          pendingGeoReload = true
        } else {
          onGeoContexChanged(event.contentFilter)
        }
      }
    }
  }

  private val stateObserver = Observer<State> { state -> applyState(state) }
  private val resultsObserver = Observer<List<LMGListItem>> { results -> postResults(results) }
  private val errorObserver = Observer<Throwable?> { throwable -> onErrorObserved(throwable) }
  /**
   * Each callback asks the model for the next page. It stays detached from the start of each load
   * until that load's first results are applied.
   */
  private val scrollListener = EndlessScrollListener { _, _ -> viewModel.fetchNextPage() }

  /**
   * Backed by the arguments bundle. Reading it when no Options are stored gives the defaults: no
   * background reloading and no limits.
   */
  private var options: Options
    get() = arguments?.getParcelable<Options>(OPTIONS_ARG_KEY) ?: Options()
    set(value) {
      if (arguments == null) arguments = Bundle()
      arguments?.putParcelable(OPTIONS_ARG_KEY, value)
    }

  /**
   * Runs the same reset steps as onGeoContexChanged but asks the model for a plain refresh. It
   * needs the view, because recyclerView is lateinit.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  fun refresh() {
    resultsPending = true
    releaseDelegates()
    recyclerView.removeOnScrollListener(scrollListener)
    viewModel.refresh()
  }

  /**
   * On recreation the model is reset before the next fetch in onStart. Delegates are then
   * registered in section order, and each nested delegate receives the shared view pool.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    if (savedInstanceState != null) {
      sections = arguments?.getParcelable<SectionsList>(SECTIONS_ARG_KEY)?.sections
      viewModel.reset()
    }

    sections?.forEach { section ->
      val delegate = section.renderer.delegate
      (delegate as? NestedRecyclerViewHolder<*, *>)?.setRecycledViewPool(viewPool)
      (delegate as? NestedItemDelegate<*, *, *, *>)?.viewPool = viewPool
      // For business offer renderers, a tapped action toggles the bookmark of the offer at that
      // action index within the business item.
      when (val renderer = section.renderer) {
        is BusinessOfferCardRenderer -> renderer.childActionClickListener = action@{ item, actionId ->
          (item as? BusinessViewModel)?.let { bizVm ->
            bizVm.items.getOrNull(actionId)?.let { dto ->
              viewModel.switchBookmark(dto.offer, bizVm.business)
            }
          }
          return@action false
        }
      }
      delegatesManager.addDelegate(section.renderer.delegate)
    }

    // Added last, after every section delegate, with an unchecked cast to the manager's item type.
    @Suppress("UNCHECKED_CAST")
    delegatesManager.addDelegate(errorDelegate as AdapterDelegate<List<LMGListItem>>)
    @Suppress("UNCHECKED_CAST")
    delegatesManager.addDelegate(loadingDelegate as AdapterDelegate<List<LMGListItem>>)
  }

  /**
   * Starts a reload for a new content filter; a null filter is passed to the model unchanged.
   */
  fun onGeoContexChanged(contentFilter: ContentFilter?) {
    resultsPending = true
    releaseDelegates()
    recyclerView.removeOnScrollListener(scrollListener)
    viewModel.fetchWithNewGeoContext(contentFilter)
  }

  /**
   * Observers use the fragment as owner and are in place before the first fetch in onStart.
   * Background reloading is copied again here because the lazy block runs only once.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    viewModel.enableBackgroundReloading = options.enableBackgroundReloading
    viewModel.state.observeLatest(this, stateObserver)
    viewModel.results.observeLatest(this, resultsObserver)
    viewModel.errorBookmarking.observeLatest(this, errorObserver)
  }

  /**
   * Inflates through a themed wrapper built from the factory's client, so the layout takes that
   * client's theme.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater
      .cloneInContext(ThemeUtils.createThemedWrapper(this, viewModelFactory.client))
      .inflate(R.layout.lmg_fragment_mixed_content, container, false)
  }

  /**
   * With the tracker cleared, onPause and onResume skip it until onViewCreated creates a new one.
   */
  override fun onDestroyView() {
    impressionTracker = null
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    impressionTracker?.unregister()
  }

  override fun onResume() {
    super.onResume()
    impressionTracker?.register()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    sections?.let {
      outState.putParcelable("sections", SectionsList(it))
    }
  }

  /**
   * Every start begins a new load. A filter change that was deferred while hidden takes priority
   * over a plain fetch.
   */
  override fun onStart() {
    super.onStart()
    resultsPending = true
    recyclerView.removeOnScrollListener(scrollListener)
    if (pendingGeoReload) {
      pendingGeoReload = false
      onGeoContexChanged(WelbeTo.client().contentFilter)
    } else {
      viewModel.fetch()
    }
  }

  override fun onStop() {
    super.onStop()
    viewModel.onStopView()
  }

  /**
   * A change duration of 0 turns off change animations during the full rebinds in applyResults.
   * Item spacing uses the small spacing dimension together with the two holder filters below.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    recyclerView = view.findViewById(R.id.lmg_mixed_content_recyclerview)
    recyclerView.adapter = listAdapter
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.itemAnimator?.changeDuration = 0L
    view.findViewById<SwipeRefreshLayout>(R.id.lmg_mixed_content_refresh_layout).setOnRefreshListener { onRefreshRequested() }
    view.context.resources.getDimensionPixelOffset(R.dimen.lmg_spacing_small).let { spacing ->
      recyclerView.addItemDecoration(
        ConditionalSpacingItemDecoration(spacing, FooterHolderFilter, ContentHolderFilter)
      )
    }
    impressionTracker = ImpressionTracker(recyclerView)
  }

  /**
   * Runs on the UI thread through postResults. On the first results after a load starts, the
   * listener is reset and attached, and a scroll check is posted for the next frame, so the new
   * list is checked once even if the user never scrolls.
   */
  private fun applyResults(results: List<LMGListItem>) {
    listAdapter.submitList(results)
    // Rebind every row after submitting the new list
    listAdapter.notifyDataSetChanged()
    if (resultsPending) {
      scrollListener.reset()
      recyclerView.addOnScrollListener(scrollListener)
      recyclerView.postOnAnimation { notifyScrolled() }
      resultsPending = false
    }
  }

  /**
   * Maps one State onto the widgets: the loading row only for LoadingNextPage, the progress bar
   * only for Loading with an empty adapter, the refresh spinner only for Refreshing, and the
   * message only for Empty. For example, Loading with 5 items shown hides the progress bar.
   */
  private fun applyState(state: State?) {
    listAdapter.isLoading = (state == State.LoadingNextPage)
    view?.findViewById<ProgressBar>(R.id.lmg_mixed_content_progress_bar)
      ?.visibility = if (state == State.Loading && listAdapter.itemCount == 0) View.VISIBLE else View.GONE
    view?.findViewById<SwipeRefreshLayout>(R.id.lmg_mixed_content_refresh_layout)
      ?.isRefreshing = state == State.Refreshing
    view?.findViewById<TextView>(R.id.lmg_mixed_content_fragment_background_message)
      ?.visibility = if (state == State.Empty) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  /**
   * Calls the listener directly, passing the list's current scroll offsets as the scroll amounts.
   */
  private fun notifyScrolled() {
    scrollListener.onScrolled(recyclerView, recyclerView.scrollX, recyclerView.scrollY)
  }

  private fun onRefreshRequested() {
    refresh()
  }

  /**
   * Switches to the UI thread before touching the adapter.
   */
  private fun postResults(results: List<LMGListItem>) {
    activity!!.runOnUiThread {
      applyResults(results)
    }
  }

  private fun onErrorObserved(e: Throwable?) {
    if (e != null) {
      handleError(e)
    }
  }

  /**
   * The model's error is cleared after either branch, so each error is handled once.
   */
  private fun handleError(e: Throwable) {
    when (e) {
      is IdentificationRequiredException -> showAuthenticationPrompt()
      else -> showSnackbar(R.string.lmg_bookmarks_error_failed, recoverable = false)
    }
    viewModel.clearBookmarkingError()
  }

  /**
   * Does nothing without an activity. Choosing sign in notifies the client's authentication
   * listener, if there is one, and then closes the dialog.
   */
  private fun showAuthenticationPrompt() {
    activity?.let { activity ->
      AlertDialog.Builder(activity)
        .setTitle(R.string.lmg_bookmarks_authentication_prompt_title)
        .setMessage(R.string.lmg_bookmarks_authentication_prompt_message)
        .setPositiveButton(getString(R.string.lmg_action_sign_in)) { dialog, _ -> signInFromDialog(dialog) }
        .setNegativeButton(R.string.lmg_action_not_now) { dialog, _ -> dismissDialog(dialog) }
        .setCancelable(true)
        .show()
    }
  }

  private fun signInFromDialog(dialog: DialogInterface) {
    WelbeTo.client().authenticationListener?.onUserAuthenticationRequired()
    dialog.dismiss()
  }

  private fun dismissDialog(dialog: DialogInterface) {
    dialog.dismiss()
  }

  /**
   * Anchored to the coordinator view. requireView throws if the fragment has no view.
   */
  private fun showSnackbar(@StringRes message: Int, recoverable: Boolean) {
    with(Snackbar.make(requireView().findViewById(R.id.lmg_coordinator), message, Snackbar.LENGTH_LONG)) {
      if (recoverable) setAction(R.string.lmg_action_retry) { retryFromSnackbar(it) }
      show()
    }
  }

  private fun retryFromSnackbar(view: View) {
    viewModel.refresh()
  }

  /**
   * Clears the impressions already recorded and each nested delegate's stored positions, so the
   * reloaded list starts from scratch.
   */
  private fun releaseDelegates() {
    impressionTracker?.clearShownIds()
    sections?.forEach { section ->
      (section.renderer.delegate as? NestedItemDelegate<*, *, *, *>)?.clearPositions()
    }
  }

  @Keep
  @Parcelize
  data class Options @JvmOverloads constructor(
    val enableBackgroundReloading: Boolean = false,
    val initialPageLimit: Int? = null,
    val pageLimit: Int? = null
  ) : Parcelable

  companion object {
    private const val OPTIONS_ARG_KEY = "ARG_OPTIONS"
    private const val SECTIONS_ARG_KEY = "ARG_SECTIONS"

    /**
     * Puts both Options and sections into the arguments, which the fragment reads back after
     * recreation.
     */
    @JvmStatic
    fun newInstance(sections: List<MixedContentSection>, options: Options = Options()): MixedContentFragment {
      val args = Bundle().also {
        it.putParcelable(OPTIONS_ARG_KEY, options)
        it.putParcelable(SECTIONS_ARG_KEY, SectionsList(sections))
      }
      return MixedContentFragment().also { it.arguments = args }
    }
  }

  /**
   * Matches every holder except section headers and banner action holders; passed to the spacing
   * decoration.
   */
  @Suppress("ClassName")
  private object ContentHolderFilter : Function2<View, RecyclerView.ViewHolder, Boolean> {
    override fun invoke(view: View, holder: RecyclerView.ViewHolder): Boolean = isContentHolder(view, holder)

    private fun isContentHolder(view: View, holder: RecyclerView.ViewHolder): Boolean =
      holder !is SectionHeaderViewHolder && holder !is BannerActionViewHolder
  }

  /**
   * Matches only section header holders; passed to the spacing decoration.
   */
  @Suppress("ClassName")
  private object FooterHolderFilter : Function2<View, RecyclerView.ViewHolder, Boolean> {
    override fun invoke(view: View, holder: RecyclerView.ViewHolder): Boolean = isProgressHolder(view, holder)

    private fun isProgressHolder(view: View, holder: RecyclerView.ViewHolder): Boolean = holder is SectionHeaderViewHolder
  }
}
