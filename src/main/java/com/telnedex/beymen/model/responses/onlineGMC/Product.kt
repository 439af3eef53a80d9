/*
 * Carries one product's names, image, price texts, discount and stock flags, and a nullable
 * Variants list that can be replaced.
 */
package com.telnedex.beymen.model.responses.onlineGMC

/**
 * isAdded and the second-price fields have defaults, but ShowDefaultDiscountRate does not, so
 * every construction must pass it.
 */
data class Product(
    val ActualPriceText: String?,
    val BrandName: String?,
    val DiscountRate: Double,
    val DiscountRateText: String?,
    val DisplayName: String?,
    val HasDiscount: Boolean,
    val Image: String?,
    val IsOutOfStock: Boolean,
    val OrginalPriceText: String?,
    val ProductId: Int,
    val ProductUrl: String?,
    var Variants: List<Variant>?,
    var isAdded:Boolean? = false,

    var SecondPriceText:String? = null,
    var ShowDefaultDiscountRate:Boolean,
    var NewDiscountRateText:String? = null,
    var NewDiscountRate:Int? = null,
    var SecondPrice:Double? = null
)
