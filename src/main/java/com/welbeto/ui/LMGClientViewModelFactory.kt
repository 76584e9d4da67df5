package com.welbeto.ui

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbeto.Client
import java.lang.reflect.InvocationTargetException

/**
 * Factory to create [ViewModel] objects. Each view model is built through its constructor
 * that takes a [Client], and is given the [client] of this factory.
 */
@Keep
abstract class LMGClientViewModelFactory : ViewModelProvider.Factory {
    abstract val client : Client

    /**
     * Creates a new instance of the given `Model` class.
     *
     *
     * Uses the constructor of the `modelClass` that takes a [Client].
     *
     * @param modelClass a `Class` whose instance is requested
     * @param T The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    final override
    fun <T : ViewModel?> create(modelClass: Class<T>): T {
        try {
            // getConstructor finds only a public constructor whose single parameter is exactly
            // Client. A no-arg constructor, or one taking a subtype of Client, throws
            // NoSuchMethodException.
            return modelClass.getConstructor(Client::class.java).newInstance(client)
        } catch (e: NoSuchMethodException) {
            // Every reflection failure is rethrown unchecked, with the original kept as cause.
            // InvocationTargetException wraps whatever the view model's own constructor threw.
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalArgumentException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
