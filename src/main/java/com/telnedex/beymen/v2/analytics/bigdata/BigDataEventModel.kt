/*
 * An immutable event record whose fields are all nullable and default to null, so callers name
 * only what applies; as a data class it gets equality and copy.
 */
package com.telnedex.beymen.v2.analytics.bigdata

data class BigDataEventModel(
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
    val pageUrl: String? = null,
)
