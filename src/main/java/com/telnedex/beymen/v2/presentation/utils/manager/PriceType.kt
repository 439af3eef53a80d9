package com.telnedex.beymen.v2.presentation.utils.manager

//uygulama genelinde tüm ürünlerde ürünün üzerindeki fiyatı oluşturan veriyi bu sınıftan alacağız

sealed class PriceType {
    /**
     * Holds the single price text. otherProperties stays empty unless a builder passes a map, such
     * as the "ProductPromotion" and "BottomBadge" entries.
     */
    data class OnePrice(
        val actualPriceText: String? = "",
        val otherProperties: Map<String, Any> = mutableMapOf() // Diğer özellikler için eklediğimiz hashmap
    ) : PriceType()

    /**
     * Holds a struck-through old price next to the current price, with a discount rate.
     */
    data class DoublePrice(
        val percentageText: String? = "",
        val percentageValue: Double? = 0.0,
        val strikePriceText: String? = "",
        val actualPriceText: String? = "",
        val showDefaultDiscountRate: Boolean? = false,
        val otherProperties: Map<String, Any> = mutableMapOf() // Diğer özellikler için eklediğimiz hashmap
    ) : PriceType()

    /**
     * Holds the struck-through price, the current price and an extra secondPriceText, with a
     * discount rate.
     */
    data class TriplePrice(
        val percentageText: String? = "",
        val percentageValue: Double? = 0.0,
        val strikePriceText: String? = "",
        val actualPriceText: String? = "",
        val secondPriceText: String? = "",
        val showDefaultDiscountRate: Boolean? = false,
        val otherProperties: Map<String, Any> = mutableMapOf() // Diğer özellikler için eklediğimiz hashmap

    ) : PriceType()

    /**
     * Returned when no price layout rule matches, or when there is no input at all.
     */
    data class NonPrice /*price not properly fetched*/ (
        val errorMessage: String = "Type Bulunamadı"
    ) : PriceType()
}
