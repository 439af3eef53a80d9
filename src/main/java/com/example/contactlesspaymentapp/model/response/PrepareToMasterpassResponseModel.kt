package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class PrepareToMasterpassResponseModel(
        @SerializedName("token")
        var token: String = "",
        @SerializedName("referenceNo")
        var referenceNo: String = "",
        @SerializedName("clientId")
        var clientId: Int = 0,
        @SerializedName("macroMerchantId")
        var macroMerchantId: String = "",
        @SerializedName("clientUrl")
        var clientUrl: String = "") {

        /**
         * String fields are wrapped in quotes, so an empty value prints as '' instead of
         * vanishing.
         */
        override fun toString(): String {
                return "PrepareToMasterpassResponseModel(token='$token', referenceNo='$referenceNo', clientId=$clientId, macroMerchantId='$macroMerchantId', clientUrl='$clientUrl')"
        }
}
