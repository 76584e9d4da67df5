/*
 * Abstract ViewModel base that holds a private Client and implements Cancellable.
 */
package com.welbeto.ui.common

import androidx.lifecycle.ViewModel
import com.welbeto.Cancellable
import com.welbeto.Client

abstract class BaseViewModel(
    private val client: Client
) : Cancellable, ViewModel() {

} // BaseViewModel
