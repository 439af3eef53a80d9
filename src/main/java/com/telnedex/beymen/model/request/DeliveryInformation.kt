/*
 * Describes one product variant and its delivery choice, as an element of
 * CheckDeliveryChangesRequest's list.
 */
package com.telnedex.beymen.model.request

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.TopDeliveryInformation

/**
 * All fields default to null; the nested object goes under "TopDeliveryInformation".
 */
data class DeliveryInformation(
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("variantId")
    val variantId: String? = null,
    @SerializedName("TopDeliveryInformation")
    val topDeliveryInformation: TopDeliveryInformation? = null
)
