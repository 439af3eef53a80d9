/*
 * Holds the SDK settings, and baseUrl adds an https scheme to any hostname that lacks one.
 */
package com.evvinix.sdk.core

/**
 * Internal configuration for EvvinixSDK
 */
data class EvvinixConfig(
    val hostname: String,
    val marketplaceId: String,
    val enableAutoImpression: Boolean = false,
    val enableLogging: Boolean,
    val timeoutSeconds: Long = 30,
    val maxRetries: Int = 3
) {
    val baseUrl: String
        get() = if (hostname.startsWith("http://") || hostname.startsWith("https://")) {
            hostname
        } else {
            "https://$hostname"
        }
}
