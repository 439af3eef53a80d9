/*
 * Mutable request body whose installment count, card number and pickup flag must be given, while
 * both package flags default to null.
 */
package com.telnedex.beymen.model.request

import com.google.gson.annotations.SerializedName

/**
 * The pickup key is "isPickup", cased differently from "isPickUp" in CheckDeliveryChangesRequest.
 */
data class MasterpassTokenViaCraftgateRequest(
    @SerializedName("installmentCount")
    var installmentCount: Int,
    @SerializedName("cardNo")
    var cardNo: String,
    @SerializedName("isPickup")
    var isPickup: Boolean,
    @SerializedName("isSinglePackage")
    var isSinglePackage: Boolean?  = null,
    @SerializedName("isMultipleGiftPackage")
    var isMultipleGiftPackage: Boolean?  = null
)
