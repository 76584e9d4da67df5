package com.welbeto

import androidx.annotation.Keep
import com.welbeto.common.model.OfferBookmarkingConfig
import com.welbeto.common.model.RedemptionAudienceConfig

/**
 * Contains the configuration options for a client.
 */
@Keep
class Configuration  private constructor(
    val theme: Int?,
    val loggerLevel: LoggerLevel,
    val defaultGraphApiEndpoint: String?,
    val authGraphApiEndpoint: String?,
    val statsApiEndpoint: String?
) {

    /**
     * Not settable through the Builder. WelbeTo.init overwrites it from app resources, so
     * Disabled only holds for a configuration never passed to init.
     */
    internal var offerBookmarkingStatus : OfferBookmarkingConfig = OfferBookmarkingConfig.Disabled
    /**
     * Also overwritten by init from app resources. Identified is the fallback for any unrecognised
     * resource value as well.
     */
    internal var redemptionAudience : RedemptionAudienceConfig = RedemptionAudienceConfig.Identified

    /**
     * Builder for the configuration class.
     *
     * This is used to configure the client before initialization.
     */
    @Keep
    class Builder {

        private var theme : Int? = null

        /**
         * Error is used unless setLoggerLevel is called.
         */
        private var loggerLevel : LoggerLevel = LoggerLevel.Error

        /**
         * A null endpoint is skipped by init, so ApiConfig keeps whatever URL it already had.
         */
        private var defaultGraphApiEndpoint : String? = null
        private var authGraphApiEndpoint : String? = null
        private var statsApiEndpoint : String? = null

        /**
         * Sets the theme resource to apply.
         *
         * @param theme the theme resource
         */
        fun setTheme(theme: Int) : Builder {
            this.theme = theme
            return this
        }

        /**
         * Sets the level of output logging from the client.
         *
         * @param loggerLevel the level of output logging
         */
        fun setLoggerLevel(loggerLevel: LoggerLevel) : Builder {
            this.loggerLevel = loggerLevel
            return this
        }

        /**
         * Sets the endpoint used for all standard graphql requests that are unauthenticated.
         *
         * @param url Publisher API endpoint
         */
        fun setDefaultGraphApiEndpoint(url: String) : Builder {
            this.defaultGraphApiEndpoint = url
            return this
        }

        /**
         * Sets the endpoint used for all standard graphql requests that require an authentication header.
         *
         * @param url Publisher Auth API endpoint
         */
        fun setAuthGraphApiEndpoint(url: String) : Builder {
            this.authGraphApiEndpoint = url
            return this
        }

        /**
         * Sets the endpoint used for sending analytics events.
         *
         * @param url Stats API endpoint
         */
        fun setStatsApiEndpoint(url: String) : Builder {
            this.statsApiEndpoint = url
            return this
        }

        /**
         * Builds a Configuration
         *
         * @return a Configuration
         */
        fun build() : Configuration {
            // Copies the builder's current values, so later setter calls on the same builder do
            // not change configurations already built.
            return com.welbeto.Configuration(
                theme,
                loggerLevel,
                defaultGraphApiEndpoint,
                authGraphApiEndpoint,
                statsApiEndpoint
            )
        }
    }
}
