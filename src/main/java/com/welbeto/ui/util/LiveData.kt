package com.welbeto.ui.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * This is exactly like the [observe] method, but more useful.
 * It makes sure that you get the latest LiveData value when you start observing.
 *
 * This removes the [observer] before adding it to the [owner], removing the requirement of
 * keeping track of a variable containing a reference to the [observer] where no one is disposing it.
 */
fun <T> LiveData<T>.observeLatest(owner: LifecycleOwner, observer: Observer<in T>) {
    // Removing first lets the same observer be rebound to a different owner, which observe alone
    // rejects with an exception.
    removeObserver(observer)
    observe(owner, observer)
}

/**
 * The block runs on dispatcher in GlobalScope, tied to no lifecycle. Results arrive through
 * postValue, so they are asynchronous and rapid inputs may deliver only the latest value.
 */
fun <T, R> LiveData<T>.mapLiveData(block: (T) -> R): LiveData<R> {
    val resultLiveData = MediatorLiveData<R>()
    var latestJob: Job? = null

    resultLiveData.addSource(this) { inputLiveData ->
        synchronized(resultLiveData) { latestJob?.cancel() }
        latestJob = postMappedValue(resultLiveData, block, inputLiveData)
    }

    return resultLiveData
}

private fun <T, R> postMappedValue(
    resultLiveData: MediatorLiveData<R>,
    block: (T) -> R,
    inputLiveData: T
): Job {
    return GlobalScope.launch(dispatcher) {
        val result = block(inputLiveData)
        synchronized(resultLiveData) { if (isActive) resultLiveData.postValue(result) }
    }
}
