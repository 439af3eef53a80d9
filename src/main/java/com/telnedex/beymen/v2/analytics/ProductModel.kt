/*
 * Describes one product line in an order event's productList, with equality, hashing and text
 * built from all eight of its properties.
 */
package com.telnedex.beymen.v2.analytics

class ProductModel(
    val lowstockAlert: String?,
    val productVariantId: String?,
    val productId: String?,
    val oldPrice: Double?,
    val actualPrice: Double?,
    val initialPrice: Double?,
) {
    /**
     * These are not constructor parameters and are initialized to null, so both stay null for
     * every instance.
     */
    val campaignId: String? = null
    val campaignPrice: Double? = null

    /**
     * Also compares the two fixed-null campaign fields, so in effect two instances match when
     * their six constructor values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductModel) return false

        if (campaignId != other.campaignId) return false
        if (campaignPrice != other.campaignPrice) return false
        if (lowstockAlert != other.lowstockAlert) return false
        if (productVariantId != other.productVariantId) return false
        if (productId != other.productId) return false
        if (oldPrice != other.oldPrice) return false
        if (actualPrice != other.actualPrice) return false
        if (initialPrice != other.initialPrice) return false

        return true
    }

    /**
     * Calling hashCode on a null value yields 0, so null properties are allowed; for example, with
     * every property null the result stays 0.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + campaignPrice.hashCode()
        result = 31 * result + lowstockAlert.hashCode()
        result = 31 * result + productVariantId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + oldPrice.hashCode()
        result = 31 * result + actualPrice.hashCode()
        result = 31 * result + initialPrice.hashCode()
        return result
    }

    /**
     * The labels lowstock_alert and productvariantId differ from the property names.
     */
    override fun toString(): String {
        return "ProductModel(" +
                "campaignId=$campaignId, " +
                "campaignPrice=$campaignPrice, " +
                "lowstock_alert=$lowstockAlert, " +
                "productvariantId=$productVariantId, " +
                "productId=$productId, " +
                "oldPrice=$oldPrice, " +
                "actualPrice=$actualPrice, " +
                "initialPrice=$initialPrice" +
                ")"
    }

}
