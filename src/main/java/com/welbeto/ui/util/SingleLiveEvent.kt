/*
 * LiveData for one-shot events: each value set is delivered to an observer at most once. setValue
 * raises the pending flag, and the wrapped observer clears it atomically before forwarding. A
 * value is therefore not delivered again when observers re-register, and with several observers
 * only the first to take the flag receives it.
 */
package com.welbeto.ui.util

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Fires an event with no payload; observers receive null.
     */
    fun call() {
        value = null
    }
}
