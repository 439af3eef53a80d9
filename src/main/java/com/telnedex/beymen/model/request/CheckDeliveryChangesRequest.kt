/*
 * Request body carrying a delivery choice per product variant plus three package flags; every
 * field defaults to null, and a default Gson instance leaves null fields out of the JSON.
 */
package com.telnedex.beymen.model.request

import com.google.gson.annotations.SerializedName

/**
 * The list is sent under the capitalised key "DeliveryInformation", unlike the camel-case flag
 * keys.
 */
data class CheckDeliveryChangesRequest(
    @SerializedName("DeliveryInformation")
    val deliveryInformationList: List<DeliveryInformation>? = null,
    @SerializedName("isSinglePackage")
    val isSinglePackage: Boolean? = null,
    @SerializedName("isMultipleGiftPackage")
    val isMultipleGiftPackage: Boolean? = null,
    @SerializedName("isPickUp")
    val isPickUp: Boolean? = null
)
