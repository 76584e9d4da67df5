/*
 * Holds the list of location rows as LiveData for the activity. setLocations uses postValue, so
 * the new list reaches observers later on the main thread and not within the call.
 */
package com.welbeto.ui.location.selector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbeto.Client
import com.welbeto.ui.common.BaseViewModel

class LocationSelectorViewModel(
    private val client: Client
) : BaseViewModel(client) {
    private val locationsData = MutableLiveData<List<LocationSelectorListItem>>()

    val locations: LiveData<List<LocationSelectorListItem>> = locationsData

    override fun cancel() { }

    fun setLocations(list: List<LocationSelectorListItem>) {
        locationsData.postValue(list)
    }
}
