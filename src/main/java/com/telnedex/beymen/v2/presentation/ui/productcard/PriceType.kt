/*
 * Describes a product card's price as one of three cases carrying one, two or three price texts.
 * Because the class is sealed, a `when` over PriceType can cover every case without an else
 * branch.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

sealed class PriceType {
    data class OnePrice(
        val strikePriceText: String? = "",
        val otherProperties: Map<String, Any> = LinkedHashMap()
    ) : PriceType()

    /**
     * Each field is nullable but has a non-null default, so only an explicit null argument makes
     * it null.
     */
    data class DoublePrice(
        val percentageText: String? = "",
        val percentageValue: Int? = 0,
        val strikePriceText: String? = "",
        val actualPriceText: String? = "",
        val showDefaultDiscountRate: Boolean? = true,
        val otherProperties: Map<String, Any> = LinkedHashMap()
    ) : PriceType()

    data class TriplePrice(
        val percentageText: String? = "",
        val percentageValue: Int? = 0,
        val strikePriceText: String? = "",
        val actualPriceText: String? = "",
        val secondPriceText: String? = "",
        val showDefaultDiscountRate: Boolean? = true,
        val otherProperties: Map<String, Any> = LinkedHashMap()
    ) : PriceType()
}
