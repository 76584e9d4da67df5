/*
 * Holds PIN entry progress as one PinState LiveData, from which the sending and ready flags are
 * mapped; setReady, submitPin and cancel only post new states.
 */
package com.welbeto.ui.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.welbeto.Client
import com.welbeto.ui.common.BaseViewModel

class PinValidationViewModel(private val client: Client): BaseViewModel(client) {

    /**
     * All writes use postValue, so they may come from any thread and reach observers later, on the
     * main thread.
     */
    private val mutableState = MutableLiveData<PinState>()
    val state: LiveData<PinState>
        get() = mutableState
    val sending: LiveData<Boolean> = Transformations.map(state, ::isSending)
    val ready: LiveData<Boolean> = Transformations.map(state, ::isReady)

    override fun cancel() {
        mutableState.postValue(PinState.None)
    }

    private fun isSending(pinState: PinState) = pinState == PinState.Sending

    private fun isReady(pinState: PinState) = pinState == PinState.Ready

    fun submitPin(pin: String) {
        mutableState.postValue(PinState.Sending)
    }

    fun setReady(ready: Boolean) {
        if(ready) {
            mutableState.postValue(PinState.Ready)
        } else {
            mutableState.postValue(PinState.None)
        }
    }
}
