/*
 * Holds garantiPayId, merchantId, terminalId and an optional appLinks list of string maps, which
 * stays null when absent.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class PrepareGarantiPayToCompleteResponseModel(
    @SerializedName("garantiPayId")
    var garantiPayId: String = "",

    @SerializedName("merchantId")
    var merchantId: String = "",

    @SerializedName("terminalId")
    var terminalId: String = "",

    @SerializedName("appLinks")
    var appLinks: List<MutableMap<String, String>>? = null
) {
    /**
     * Quotes each id so that empty values show as '' and prints appLinks, or null.
     */
    override fun toString(): String =
        "PrepareGarantiPayToCompleteResponseModel(garantiPayId='$garantiPayId', merchantId='$merchantId', terminalId='$terminalId', appLinks=$appLinks)"
}
