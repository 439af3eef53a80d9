/*
 * Carries the optional fields of one basket or favorites analytics event; every field defaults to
 * null, so callers pass only the values they have.
 */
package com.telnedex.beymen.v2.analytics

data class BigDataEventModel (
    val step: String? = null,
    val productId: Int? = null,
    val productVariantId: Int? = null,
    val quantity: Int? = null,
    val campaignID: Int? = null,
    val lowstockAlert: String? = null,
    val eventSource: String? = null,
    val oldPrice: Double? = null,
    val actualPrice: Double? = null,
    val initialPrice: Double? = null,
    val campaignPrice: Double? = null,
    val shareUrl: String? = null,
    val widgetName: String? = null
)
