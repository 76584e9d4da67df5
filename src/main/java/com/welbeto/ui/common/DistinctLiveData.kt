/*
 * MutableLiveData whose postValue skips values the predicate matches against the current value.
 */
package com.welbeto.ui.common

import androidx.lifecycle.MutableLiveData

class DistinctLiveData<T>(private val predicate: (T?, T?) -> Boolean) : MutableLiveData<T>() {
    override fun postValue(value: T) {
        // The predicate gets the current value first. It sees only what is already set, not a
        // value still pending from an earlier post. setValue is not filtered.
        if (predicate(this.value, value)) return else super.postValue(value)
    }
}
