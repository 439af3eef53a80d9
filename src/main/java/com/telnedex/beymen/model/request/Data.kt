/*
 * Wraps one nullable string sent under the JSON key "Body".
 */
package com.telnedex.beymen.model.request

import com.google.gson.annotations.SerializedName

data class Data (

    @SerializedName("Body"                  ) val body                  : String?,

    )
