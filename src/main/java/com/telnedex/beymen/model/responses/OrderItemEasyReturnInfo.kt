/*
 * Holds one order item's easy-return details as parsed from JSON: reason, id, custom description
 * and image URLs, each optional.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable without a default, so Gson leaves an absent key as null.
 */
@Serializable
data class OrderItemEasyReturnInfo(
    @SerializedName("EasyReturnReason")
    val easyReturnReason: String?,

    @SerializedName("EasyReturnId")
    val easyReturnId: Int?,

    @SerializedName("EasyReturnCustomReasonDescription")
    val easyReturnCustomReasonDescription: String?,

    @SerializedName("EasyReturnImageUrls")
    val easyReturnImageUrls: List<String>?
)
