/*
 * Carries the IsSucceed flag from an easy-return cancellation response.
 */
package com.telnedex.beymen.v2.data.model.response.orders

import com.google.gson.annotations.SerializedName

data class CancelEasyReturnResponse(
    @SerializedName("IsSucceed")
    var isSucceed: Boolean
)
