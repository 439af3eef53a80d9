/*
 * Gson-mapped response envelope with a nullable Success flag, a Message string and a
 * HopiResponseModel Result payload.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.HopiResponseModel

class HopiModel(
    @SerializedName("Success")
    var isSuccess: Boolean? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Result")
    var result: HopiResponseModel? = null
)
