/*
 * Holds the text Gson reads from a JSON response's Error key; it is not Parcelable.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class SignUpErrorModel(

    @SerializedName(value = "Error")
    var error : String? = null

)
