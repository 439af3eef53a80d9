/*
 * Result of cancelling an easy return, read from the JSON key IsSucceed.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName

data class CancelEasyReturnResponse(
    @SerializedName("IsSucceed")
    var isSucceed: Boolean
)
