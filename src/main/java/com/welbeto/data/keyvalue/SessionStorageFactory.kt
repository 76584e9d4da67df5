/*
 * Creates a new storage on each call, over the private preferences file "com.welbeto.session",
 * which is kept apart from the general "com.welbeto" file.
 */
package com.welbeto.data.keyvalue

import android.content.Context
import com.welbeto.localdata.storage.KeyValueStorage

class SessionStorageFactory : StorageFactory {
    override fun createStorage(context: Context): KeyValueStorage {
        return PreferencesKeyValueStorage(
            context.getSharedPreferences(
                "com.welbeto.session",
                Context.MODE_PRIVATE
            )
        )
    }
}
