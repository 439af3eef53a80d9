/*
 * Carries a demand id and an optional error message parsed from a JSON response.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

data class DemandResult(
    @SerializedName("DemandId")
    var demandId:Int,
    @SerializedName("ErrorMessage")
    var errorMessage:String? = null
)
