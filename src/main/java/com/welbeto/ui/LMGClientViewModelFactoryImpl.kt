package com.welbeto.ui

import androidx.annotation.Keep
import com.welbeto.Client
import com.welbeto.WelbeTo

/**
 * Default factory for view models, which hands them the shared [Client].
 */
@Keep
object LMGClientViewModelFactoryImpl : LMGClientViewModelFactory() {
    /**
     * This is a getter, so every create call asks WelbeTo for the client.
     */
    override val client get() = WelbeTo.client()
}
