/*
 * OkHttp interceptor that adds SDK name, version and platform headers to every request, and the
 * write-key header once one has been set.
 */
package com.welbeto.data.analytics

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    private var integrationWriteKey: String? = null

    fun setIntegrationWriteKey(key: String) {
        integrationWriteKey = key
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("X-Api-Version", TrackerDefaults.name)
        builder.addHeader("X-Sdk-Version", TrackerDefaults.version)
        builder.addHeader("X-Sdk-Name", TrackerDefaults.platform)
        // Requests sent before setIntegrationWriteKey go out without the write-key header.
        val key = integrationWriteKey
        if (key != null) {
            builder.addHeader("X-Integration-Write-Key", key)
        }

        return chain.proceed(builder.build())
    }

}
