/*
 * Wraps the JSON "Result" array as a list of CartSummaryModel entries, which stays null when that
 * key is absent.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.CartSummaryModel

data class CartSummaryResponseModel(

    @SerializedName(value = "Result")
    var result: ArrayList<CartSummaryModel>? = null

)
