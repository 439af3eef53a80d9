/*
 * Holds the payment summary of an order return, read from the capitalised JSON keys named in each
 * SerializedName annotation.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Kotlinx serialization ignores SerializedName and uses the Kotlin property names, filling any
 * absent field with its default of 0.0, null or true.
 */
@Serializable
data class OrderPaymetInfoResponse(

        @SerializedName("TotalReturnAmount")
        var totalReturnAmount: Double = 0.0,
        @SerializedName("TotalCouponDiscount")
        var totalCouponDiscount: Double = 0.0,
        @SerializedName("PaymentDetail")
        var paymentDetails: ArrayList<OrderPaymentDetailItem>? = null,
        @SerializedName("LinkRefundAmountMessage")
        var linkRefundAmountMessage: List<String>? = null,
        @SerializedName("IsAmountVisible")
        var isAmountVisible: Boolean? = true,
        )
