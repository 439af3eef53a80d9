/*
 * Bundles three optional lists of Content entries and one note string, every field defaulting to
 * null.
 */
package com.telnedex.beymen.model.responses.productDetail.productV2

data class DeliveryRefundModel(
    val Content: List<Content>? = null,
    val Seller: List<Content>? = null,
    val SellerInfo: List<Content>? = null,
    val SellerNote: String? = null
)
