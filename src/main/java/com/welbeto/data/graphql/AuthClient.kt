/*
 * GraphQlClient subclass that ApiConfig builds for authUrl; it adds no behavior.
 */
package com.welbeto.data.graphql

import okhttp3.OkHttpClient

class AuthClient(
    url: String,
    httpClient: OkHttpClient
) : GraphQlClient(url, httpClient)
