/*
 * Holds one instalment option read by Gson: a count, with value and total kept as strings.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class ProductInstalmentDetails(

    @SerializedName("Count")
    val count: Int? = null,

    @SerializedName("Value")
    val value: String? = null,

    @SerializedName("Total")
    val total: String? = null
)
