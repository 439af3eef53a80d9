/*
 * Holds one cosmetic product option as Gson reads it from a JSON response; each property is filled
 * from the key in its SerializedName, and every property is nullable, so absent keys come through
 * as null.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName

/**
 * The price arrives twice, as display text and as a Float; nothing here derives one from the
 * other.
 */
data class CosmeticProductItems (

        @SerializedName("productId")
        val productId : Int?,

        @SerializedName("inStock")
        val inStock : Boolean?,

        @SerializedName("attributeName")
        val attributeName : String?,
        @SerializedName("optionDisplayName")
        val optionDisplayName : String?,
        @SerializedName("actualPriceText")
        val actualPriceText : String?,
        @SerializedName("actualPrice")
        val actualPrice : Float?,

        @SerializedName("isAboutToRunOutOfStock")
        val isAboutToRunOutOfStock : Boolean?,

        @SerializedName("friendlyUri")
        val friendlyUri : String?,
        @SerializedName("colorUrl")
        val colorUrl : String?
)
