/*
 * Holds the one optional fast-cargo message that Gson reads from the "FastCargoMessage" key.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class FastCargoInfo(

    @SerializedName("FastCargoMessage")
    var fastCargoMessage: String? = null
)
