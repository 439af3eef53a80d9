/*
 * Carries the ReturnUrl from a Masterpass 3-D Secure initialization reply.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class InitMasterpassThreeDsViaCraftgateResponse(
    @SerializedName("ReturnUrl")
    val returnUrl: String?
)
