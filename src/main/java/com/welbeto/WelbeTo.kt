/*
 * Sets up the SDK's single shared client and hands it out. init reads bookmarking and
 * redemption-audience settings from the app's resources into the configuration, builds an
 * analytics tracker and dispatcher on the shared event bus, sets the log level, then creates and
 * authenticates the client. client() only works after init has stored that client; before that it
 * throws NotInitializedException.
 */
package com.welbeto

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.welbeto.common.bus.EventBus
import com.welbeto.common.bus.EventBusImpl
import com.welbeto.common.bus.events.SdkInitializedAnalyticsEvent
import com.welbeto.common.exceptions.NotInitializedException
import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.common.model.RedemptionAudienceConfig
import com.welbeto.data.analytics.AnalyticsDispatcher
import com.welbeto.data.analytics.AnalyticsTracker
import com.welbeto.data.client.ClientImpl
import com.welbeto.data.client.EventLogger
import com.welbeto.data.graphql.ApiConfig

/**
 * Top-level singleton for access to the client.
 */
@Keep
object WelbeTo {

    /**
     * The one bus handed to the analytics tracker, the dispatcher and the client, so they all post
     * and listen on it.
     */
    val eventBus: EventBus = EventBusImpl

    private var client : com.welbeto.Client? = null

    private var analyticsDispatcher: AnalyticsDispatcher? = null

    /**
     * Returns a handle to the [Client].
     *
     * @return the client
     */
    @JvmStatic
    fun client() : com.welbeto.Client {
        return client ?: throw NotInitializedException()
    }

    /**
     * A boolean resource lmg_showBookmarkAction wins when present (getIdentifier returns 0 when
     * absent). Otherwise the string lmg_offerBookmarkingEnabled must exist, since getString(0)
     * throws Resources.NotFoundException.
     */
    private fun getOfferBookmarkingByConfig(context: Context) : OfferBookmarkingConfig {

        val bookmarkContextSpecificResId = context.resources.getIdentifier("lmg_showBookmarkAction", "bool", context.packageName)
        if (bookmarkContextSpecificResId != 0) {

            val mode = context.resources.getBoolean(bookmarkContextSpecificResId)
            if (mode) {
                return OfferBookmarkingConfig.Enabled
            } else {
                return OfferBookmarkingConfig.Disabled
            }
        }

        val resId = context.resources.getIdentifier("lmg_offerBookmarkingEnabled", "string", context.packageName)
        val mode = context.resources.getString(resId)

        // Matching ignores case: "VerifiedOnly" lowercases to "verifiedonly" and gives
        // VerifiedOnly. Any unmatched text gives Disabled.
        return when (mode.toLowerCase()) {
            "true" -> OfferBookmarkingConfig.Enabled
            "verifiedonly" -> OfferBookmarkingConfig.VerifiedOnly
            else -> OfferBookmarkingConfig.Disabled
        }
    }

    private fun getRedemptionAudienceConfig(context: Context) : RedemptionAudienceConfig {

        val resId = context.resources.getIdentifier("lmg_redemptionRequiresMiniumAudienceId", "string", context.packageName)
        val config = context.resources.getString(resId)

        // An unmatched value such as "identified" or "" falls back to Identified.
        return when (config.toLowerCase()) {
            "none" -> RedemptionAudienceConfig.None
            "verified" -> RedemptionAudienceConfig.Verified
            else -> RedemptionAudienceConfig.Identified
        }
    }

    /**
     * Initializes the SDK with your integration key.
     *
     * Once initialized you can start interacting with the SDK.
     *
     * @param integrationKey the integration key for this app.
     * @param context your app context
     * @param configuration the client configuration
     */
    @JvmStatic
    fun init(integrationKey: String, context: Context, configuration: Configuration) {

        // These writes come before the already-initialized check, so a repeated init still changes
        // the global endpoints and this configuration. The existing client keeps the configuration
        // it was built with.
        configuration.defaultGraphApiEndpoint?.let { ApiConfig.apiUrl = it }
        configuration.authGraphApiEndpoint?.let { ApiConfig.authUrl = it }

        configuration.offerBookmarkingStatus = getOfferBookmarkingByConfig(context)
        configuration.redemptionAudience = getRedemptionAudienceConfig(context)

        if (client != null) {
            Log.d("WelbeTo", "WelbeTo has already been initialized")
            return
        }

        val category = context.packageName
        val serviceId = ""

        AnalyticsTracker(
            context = context,
            appId = category,
            namespace = serviceId,
            statsApiEndpoint = configuration.statsApiEndpoint,
            bus = eventBus
        ).let {
            AnalyticsDispatcher(eventBus, it).let {
                analyticsDispatcher = it
            }
        }

        eventBus.post(SdkInitializedAnalyticsEvent(integrationKey))

        EventLogger.setLevel(configuration.loggerLevel)

        // The client is stored only after authenticate returns, so client() throws until then.
        val clientImpl = ClientImpl(context.applicationContext, configuration, eventBus)
        clientImpl.authenticate(integrationKey)

        client = clientImpl
    }

}
