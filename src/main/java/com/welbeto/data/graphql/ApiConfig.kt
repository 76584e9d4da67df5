/*
 * Holds one ApiClient and one AuthClient for the whole process and builds both lazily on first
 * access. Both clients share a single OkHttpClient that carries the deprecation and session-store
 * interceptors. Each build also subscribes to device location events, so the shared session
 * store's geolocation follows the device.
 */
package com.welbeto.data.graphql

import com.welbeto.common.bus.EventBusImpl
import com.welbeto.common.bus.events.DeviceLocationChangedEvent
import okhttp3.OkHttpClient

object ApiConfig {
    /**
     * Read only inside buildClients, so a new value reaches the clients only after resetClients or
     * buildClients runs again.
     */
    var apiUrl: String = "https://public-graph.example/graph/default"
    var authUrl: String = "https://public-graph.example/graph/auth"
    private lateinit var mApiClient: ApiClient
    private lateinit var mAuthClient: AuthClient

    fun getApiClient(): ApiClient {
        if (!::mApiClient.isInitialized) resetClients()
        return mApiClient
    }

    fun getAuthClient(): AuthClient {
        if (!::mAuthClient.isInitialized) resetClients()
        return mAuthClient
    }

    fun resetClients() {
        buildClients(OkHttpClient.Builder())
    }

    fun buildClients(builder: OkHttpClient.Builder) {
        builder.addInterceptor(GraphQlClient.deprecationInterceptor)
        builder.addInterceptor(GraphQlClient.sessionStore)
        val httpClient = builder.build()
        mAuthClient = AuthClient(
            url = authUrl,
            httpClient = httpClient
        )

        mApiClient = ApiClient(
            url = apiUrl,
            httpClient = httpClient
        )

        // buildClients can run more than once through resetClients, so this object is unsubscribed
        // before it subscribes again.
        EventBusImpl.unsubscribe(this)
        EventBusImpl.subscribe(this, EventBusImpl.dispatcher, DeviceLocationChangedEvent::class) {
            // Keep the shared session store's location up to date
            GraphQlClient.sessionStore.setGeoLocation(it.lat, it.lng, it.accuracy, it.timestamp, it.age)
        }

    }
}
