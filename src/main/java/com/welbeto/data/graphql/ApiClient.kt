/*
 * GraphQlClient subclass that ApiConfig builds for apiUrl; it adds no behavior.
 */
package com.welbeto.data.graphql

import okhttp3.OkHttpClient

class ApiClient(
    url: String,
    httpClient: OkHttpClient
) : GraphQlClient(url, httpClient)
