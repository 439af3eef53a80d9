/*
 * Gson request body carrying the gift card amount to use.
 */
package com.telnedex.beymen.v2.data.model.request.basketimfcards

import com.google.gson.annotations.SerializedName

data class UseGiftCardBalanceRequestModel(
    @SerializedName("amount")
    var amount: Double? = null
)
