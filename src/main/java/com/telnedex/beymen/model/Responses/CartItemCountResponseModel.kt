/*
 * Gson-mapped wrapper for the JSON "Result" object, which stays null when that key is absent.
 */
package com.telnedex.beymen.model.Responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.CartItemCountModel

data class CartItemCountResponseModel(
        @SerializedName("Result")
        var responseResult: CartItemCountModel? = null
)
