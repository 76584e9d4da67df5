package com.welbeto.data.graphql

/**
 * Hands out the shared ApiClient that ApiConfig builds for its current URL.
 */
object ApiClientFactory {
    fun create(): ApiClient = ApiConfig.getApiClient()
}
