/*
 * Sends ad impression and click events to the HTTP client's get call, with query parameters built
 * from the configuration and the caller's ids. initialize turns logging on or off from the config,
 * builds an instance and stores it in a companion field that getInstance returns. Both public send
 * methods funnel into sendEvent, which validates the ad id, builds the parameter map and turns an
 * error result into a thrown exception.
 */
package com.evvinix.sdk

import com.evvinix.sdk.core.ApiResult
import com.evvinix.sdk.core.EvvinixConfig
import com.evvinix.sdk.core.EvvinixException
import com.evvinix.sdk.core.HttpClient
import com.evvinix.sdk.core.Logger
import com.evvinix.sdk.model.EventType

/**
 * Entry point of the SDK: tracks ad impressions and clicks on the configured marketplace.
 */
class EvvinixSdk private constructor(private val config: EvvinixConfig) {

    private val httpClient = HttpClient(config)

    suspend fun sendImpressionEvent(adId: String, sessionId: String) = sendEvent(EventType.IMPRESSION, adId, sessionId)

    suspend fun sendClickEvent(adId: String, sessionId: String) = sendEvent(EventType.CLICK, adId, sessionId)

    private suspend fun sendEvent(type: EventType, adId: String, sessionId: String) {
        // Rejects empty and whitespace-only ad ids before any request is made; sessionId gets no
        // such check.
        if (adId.isBlank()) {
            throw EvvinixException.ValidationException("adId must not be blank")
        }
        val params = mapOf(
            "marketplace_id" to config.marketplaceId,
            "event_type" to type.value,
            "ad_id" to adId,
            "session_id" to sessionId
        )
        val result = httpClient.get(params)
        // A non-error result is dropped, so callers learn of failure only through the thrown
        // exception.
        if (result is ApiResult.Error) {
            throw result.exception
        }
    }

    companion object {
        @Volatile
        private var instance: EvvinixSdk? = null

        fun initialize(config: EvvinixConfig): EvvinixSdk {
            Logger.enabled = config.enableLogging
            // Each call builds a fresh instance and replaces the stored one.
            return EvvinixSdk(config).also { instance = it }
        }

        /**
         * The SDK set up by [initialize]; throws when it was not.
         */
        fun getInstance(): EvvinixSdk = instance
            ?: throw EvvinixException.ConfigurationException("EvvinixSdk is not initialized")
    }
}
