package com.weltaza.weltaza.network;

import com.weltaza.weltaza.network.interceptors.CommonHeadersInterceptor;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP clients.
 */
public class NetworkModule {
    /**
     * A client for requests that need no sign-in, such as image loads: only the common headers.
     */
    OkHttpClient providesNoAuthOkHttpClient(CommonHeadersInterceptor commonHeadersInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(commonHeadersInterceptor)
                .build();
    }
}
