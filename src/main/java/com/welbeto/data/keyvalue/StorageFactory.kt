/*
 * Has a single method, so a lambda can supply the KeyValueStorage for a context.
 */
package com.welbeto.data.keyvalue

import android.content.Context
import com.welbeto.localdata.storage.KeyValueStorage

fun interface StorageFactory {
    fun createStorage(context: Context): KeyValueStorage
}
