/*
 * Holds one customer question about a product, with the seller and product it concerns, a numeric
 * status and two creation times kept as unparsed strings.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.telnedex.beymen.model.contactlessModel.SerializedName

/**
 * Every field is nullable with a null default, so any subset of fields can be given.
 */
data class Message(
    @SerializedName("messageId")
    val messageId: Int? = null,
    @SerializedName("productExternalSystemCode")
    val productExternalSystemCode: String? = null,
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("seller")
    val seller: Seller? = null,
    @SerializedName("product")
    val product: Product? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("questionCreateTime")
    val questionCreateTime: String? = null,
    @SerializedName("sellerMessageCreateTime")
    val sellerMessageCreateTime: String? = null
)
