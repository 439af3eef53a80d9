/*
 * Gson model holding the 3-D Secure return URL, which may be null.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class InitMasterpassThreeDsViaCraftgateResponse(
    @SerializedName("returnUrl")
    val returnUrl: String?
)
