/*
 * Constant HTTP header names for the SDK name, SDK version, API version and integration write key.
 */
package com.welbeto.data.analytics

object HeaderNames {
    const val SDK_NAME_HEADER = "X-Sdk-Name"
    const val SDK_VERSION_HEADER = "X-Sdk-Version"
    const val API_VERSION_HEADER = "X-Api-Version"
    const val WRITE_KEY_HEADER = "X-Integration-Write-Key"
}
