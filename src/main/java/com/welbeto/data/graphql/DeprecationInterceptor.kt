/*
 * Passes each request on unchanged and returns the response as received. When the response carries
 * both a deprecation header and a sunset header, it logs the sunset value with the request body
 * read as UTF-8 text.
 */
package com.welbeto.data.graphql

import com.welbeto.data.deprecation.logDeprecation
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class DeprecationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Check for deprecation headers
        val deprecationDate = response.headers("deprecation").firstOrNull()
        val sunsetDate = response.headers("sunset").firstOrNull()

        // Either header on its own logs nothing, and only the first value of each header is used;
        // a request without a body logs a null body string.
        if (deprecationDate != null && sunsetDate != null) {
            // Log the deprecation together with the request body
            val requestCopy = request.newBuilder().build()
            val buffer = Buffer()
            val requestBodyString = requestCopy.body?.let {
                it.writeTo(buffer)
                buffer.readUtf8()
            }

            logDeprecation(
                sunsetDate,
                requestBodyString
            )
        }

        return response
    }
}
