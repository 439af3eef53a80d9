/*
 * Holds one card's number and two optional amounts, read from JSON through Gson.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class CardListModel (

    @SerializedName("CardNo")
    var cardNo:String? = null,

    @SerializedName("ImfAmount")
    var imfAmount:Double? = null,

    @SerializedName("LoyaltyAmount")
    var loyaltyAmount:Double? = null,

    @SerializedName("IsImfAmountExist")
    var isImfAmountExist:Boolean = false

) {
    /**
     * Replaces the generated data-class toString, so isImfAmountExist does not appear in the text.
     */
    override fun toString(): String {
        return "CardListModel{cardNo = '$cardNo',imfAmount = '$imfAmount',loyaltyAmount = '$loyaltyAmount'}"
    }
}
