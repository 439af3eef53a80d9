/*
 * Holds a client GUID, a cell phone and a BIN digit count under Gson key names, and is
 * Serializable.
 */
package com.telnedex.beymen.model.contactlessModel

import java.io.Serializable

data class TransferClientToContactlessModel(
    @com.google.gson.annotations.SerializedName("GUID")
    var guID: String? = null,
    @com.google.gson.annotations.SerializedName("CellPhone")
    var cellPhone: String? = null,
    @com.google.gson.annotations.SerializedName("checkBinNumberDigitCount")
    var checkBinNumberDigitCount: Int = 6
) : Serializable {

    /**
     * The no-argument constructor gives empty strings instead of the primary constructor's null
     * defaults, and keeps 6.
     */
    constructor( ) : this("","",6)
}
