/*
 * Creates a new storage on each call, over the preferences file "com.welbeto" opened in private
 * mode.
 */
package com.welbeto.data.keyvalue

import android.content.Context
import com.welbeto.localdata.storage.KeyValueStorage

class PreferencesStorageFactory : StorageFactory {
    override fun createStorage(context: Context): KeyValueStorage {
        return PreferencesKeyValueStorage(
            context.getSharedPreferences(
                "com.welbeto",
                Context.MODE_PRIVATE
            )
        )
    }
}
