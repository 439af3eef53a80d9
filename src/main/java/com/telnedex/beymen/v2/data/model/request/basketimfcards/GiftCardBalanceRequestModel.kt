/*
 * Gson request body for a gift card balance query, carrying card number, PIN and a gift-card flag.
 */
package com.telnedex.beymen.v2.data.model.request.basketimfcards

import com.google.gson.annotations.SerializedName

data class GiftCardBalanceRequestModel(
    @SerializedName("GiftCardNo")
    var giftCardNo: String? = null,
    @SerializedName("GiftPin")
    var giftPin: String? = null,
    @SerializedName("IsGiftCard")
    var isGiftCard: Boolean? = null
)
