/*
 * Loads a collection by id, then passes it to a paged provider whose callbacks map businesses into
 * item models and publish them, with a load state, through LiveData. Each fetch posts InitialFetch
 * or Refresh, cancels any pending collection request, and on success stores the collection and
 * starts the provider fetch. Later pages are appended to the current list. Results and errors also
 * go to the optional completable. Bookmarking flips the offer's flag before the request and flips
 * it back if the request fails.
 */
package com.welbeto.ui.collection

import androidx.annotation.Keep
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbeto.Cancellable
import com.welbeto.Client
import com.welbeto.Completable
import com.welbeto.common.exceptions.SdkException
import com.welbeto.domain.data.Business
import com.welbeto.domain.data.Collection
import com.welbeto.domain.data.Offer
import com.welbeto.domain.data.params.CollectionContentsListRequestParams
import com.welbeto.domain.data.params.DetailsRequestParams
import com.welbeto.domain.event.OfferBookmarkEvent
import com.welbeto.provider.DataProvider
import com.welbeto.ui.common.BaseViewModel
import com.welbeto.ui.data.BusinessViewModel
import com.welbeto.ui.util.dispatcher
import com.welbeto.ui.util.ids
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class CollectionViewModel(val client: Client) : BaseViewModel(client) {
	/**
	 * Null assignments are ignored, so once set the id keeps its last non-null value.
	 */
	var collectionId: String? = null
		set(value) {
			value?.let {
				field = value
			}
		}
	var completable: Completable<in List<Business>>? = null
	var enableBackgroundReloading = false
	internal val mItems = MutableLiveData<List<BusinessViewModel>>()
	internal val mState = MutableLiveData<State>()
	val collection: ObservableField<Collection> = ObservableField()
	val errorBookmarking = MutableLiveData<Throwable>()
	var enableRefreshLayout: Boolean = true
	private val provider: DataProvider<Business, CollectionContentsListRequestParams> = client.collectionBusinesses()
	private var collectionCancelable: Cancellable? = null
	private var bookmarkCancelable: Cancellable? = null

	init {
		mState.value = State.Idle
		// Mapping runs on the shared dispatcher; an empty result posts Empty instead of Idle.
		provider.onFetchSuccess {
			GlobalScope.launch(Dispatchers.Main) {
				val data = transformItems(it)
				mItems.postValue(data)
				mState.postValue(if (data.isEmpty()) State.Empty else State.Idle)
				completable?.onResult(it)
			}
		}
		provider.onNextPageSuccess {
			GlobalScope.launch(Dispatchers.Main) {
				val data = transformItems(it)
				// Appends to the list already shown, or to an empty list if no first page has been
				// posted yet.
				val resultSet = mItems.value?.toMutableList() ?: mutableListOf()
				resultSet.addAll(data)
				mItems.postValue(resultSet)
				mState.postValue(State.Idle)
				completable?.onResult(it)
			}
		}
		provider.onError {
			mState.postValue(State.Error)
			completable?.onError(it)
		}
	}

	private fun postBookmarkingError(error: Throwable) {
		errorBookmarking.postValue(error)
	}

	private suspend fun transformItems(items: List<Business>): List<BusinessViewModel> {
		return withContext(dispatcher) {
			items.map { BusinessViewModel(it) }
		}
	}

	private fun fetchCollection(collectionId: String, forceReload: Boolean) {
		// The state is posted before the previous request is cancelled, so the view shows loading
		// at once.
		mState.postValue(if (forceReload) State.Refresh else State.InitialFetch)
		collectionCancelable?.cancel()
		collectionCancelable = client.collection(
				DetailsRequestParams.Builder(collectionId)
						.forceReload(forceReload)
						.build(),
				object : Completable<Collection> {
					// Contents are fetched only after the collection itself loads, using the
					// fetched collection as the request parameter.
					override fun onResult(result: Collection) {
						collection.set(result)
						provider.fetch(
								CollectionContentsListRequestParams.Builder(result).build(),
								forceReload
						)
					}

					override fun onError(e: Throwable) {
						mState.postValue(State.Error)
						completable?.onError(e)
					}
				}
		)
	}

	fun bookmark(offer: Offer, business: Business) {
		// True when locations is null or empty: no toggle happens, the collection is reloaded
		// without force, and an SdkException is posted.
		if (offer.locations?.isEmpty() != false) {
			fetchCollection(false)
			postBookmarkingError(SdkException())
			return
		}
		val oldValue = offer.isBookmarked
		// The flag is flipped before the request, and the event is posted only when the offer
		// becomes bookmarked.
		offer.isBookmarked = !oldValue
		if (offer.isBookmarked) {
			client.eventBus().post(OfferBookmarkEvent(offer, business, offer.locations))
		}
		client.bookmark(
				offer.id,
				business.id,
				offer.isBookmarked,
				offer.locations.ids()!!,
				object : Completable<Boolean> {
					override fun onResult(result: Boolean) {}

					override fun onError(e: Throwable) {
						// Flips the current flag again, restoring the value it had before this
						// call.
						offer.isBookmarked = !offer.isBookmarked
						postBookmarkingError(e)
					}
				})
	}

	override fun cancel() {
		collectionCancelable?.cancel()
		mState.postValue(State.Idle)
		provider.cancel()
	}

	fun clearBookmarkingError() {
		errorBookmarking.postValue(null)
	}

	fun fetchCollection(refresh: Boolean) {
		val collectionId = collectionId
		if (collectionId != null) {
			fetchCollection(collectionId, refresh)
		}
	}

	fun fetchNextPage() {
		if (provider.loadNextPage()) {
			// Posted only when the provider reports that a next page load was started.
			mState.postValue(State.NextPage)
		}
	}

	val items: LiveData<List<BusinessViewModel>>
		get() = mItems

	val state: LiveData<State>
		get() = mState

	override fun onCleared() {
		// Pending collection work is cancelled first, and the provider is disposed after the base
		// cleanup.
		collectionCancelable?.cancel()
		super.onCleared()
		provider.dispose()
	}

	fun onStartView() {
		provider.enableLiveReloading()
	}

	fun onStopView() {
		// Live reloading stays on only when background reloading is enabled, but cancel still runs
		// and resets the state to Idle.
		if (!enableBackgroundReloading) {
			provider.disableLiveReloading()
		}
		cancel()
	}

	fun refresh() {
		val collectionId = collectionId
		if (collectionId != null) {
			fetchCollection(collectionId, true)
		}
	}

	@Keep
	enum class State {
		Idle,
		InitialFetch,
		Refresh,
		NextPage,
		Empty,
		Error;
	}
}
