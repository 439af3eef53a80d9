/*
 * Holds a customer's question to a seller about a product, written by Gson under the annotated
 * keys.
 */
package com.telnedex.beymen.v2.data.model.response.request

import com.google.gson.annotations.SerializedName

/**
 * storeId defaults to null so callers may omit it; default Gson settings then leave it out of the
 * JSON.
 */
data class AskSellerQuestionRequestModel(
    @SerializedName("productExternalSystemCode") val productExternalSystemCode: String?,
    @SerializedName("sellerCode") val sellerCode: String?,
    @SerializedName("customerId") val customerId: Int?,
    @SerializedName("message") val message: String?,
    @SerializedName("storeId") val storeId: Int? = null
)
