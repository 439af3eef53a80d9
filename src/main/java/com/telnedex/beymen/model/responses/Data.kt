/*
 * Gson-mapped response payload: each property takes the JSON key in its @SerializedName, and a key
 * missing from the JSON leaves that property null.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("OneCardImagesNotVerifiedUrlMobile")
    var oneCardImagesNotVerifiedUrlMobile: String? = null,
    @SerializedName("DataModel")
    var dataModel: DataModel? = null,
    @SerializedName("Total")
    var total: Int? = null,
    @SerializedName("IsSucceeded")
    var isSucceeded: Boolean? = null,
    @SerializedName("EkstreFieldText")
    var ekstreFieldText: EkstreFieldText? = null
)
