/*
 * Gson balance request for a rebate card; fields serialize under the LoyaltyCardNo and
 * LoyaltyCardPin keys.
 */
package com.telnedex.beymen.v2.data.model.request.basketimfcards

import com.google.gson.annotations.SerializedName

data class RebateCardBalanceRequestModel(
    @SerializedName("LoyaltyCardNo")
    var rebateCardNo: String? = null,
    @SerializedName("LoyaltyCardPin")
    var rebatePin: String? = null
)
