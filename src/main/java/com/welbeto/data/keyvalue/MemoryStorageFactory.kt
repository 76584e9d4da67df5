/*
 * Returns the shared in-memory storage for every call and ignores the context.
 */
package com.welbeto.data.keyvalue

import android.content.Context
import com.welbeto.localdata.storage.KeyValueStorage

open class MemoryStorageFactory : StorageFactory {
    override fun createStorage(context: Context): KeyValueStorage {
        return MemoryKeyValueStorage
    }
}
