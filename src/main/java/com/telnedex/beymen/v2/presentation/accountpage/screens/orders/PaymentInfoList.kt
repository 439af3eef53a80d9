package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import com.google.gson.annotations.SerializedName

/** One payment of an order detail: the card used, the amount and the number of installments. */
data class PaymentInfoList(
    @SerializedName("CardNo") val cardNo: String? = null,
    @SerializedName("TotalPrice") val totalPrice: Float? = null,
    @SerializedName("Installment") val installment: Int? = null
)
