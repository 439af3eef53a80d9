/*
 * Carries GUID and CellPhone values, serialized under those Gson keys, plus a store flag and a
 * digit count.
 */
package com.example.contactlesspaymentapp.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransferClientToContactlessModel(
    @SerializedName("GUID")
    var guID: String? = null,
    @SerializedName("CellPhone")
    var cellPhone: String? = null,
    var isInTheStore: Boolean? = true,
    @SerializedName("checkBinNumberDigitCount")
    var checkBinNumberDigitCount: Int = 6
):Serializable {
    /**
     * Unlike the primary defaults of null, this constructor sets both strings to empty text.
     */
    constructor() : this("", "", true, 6)
}
