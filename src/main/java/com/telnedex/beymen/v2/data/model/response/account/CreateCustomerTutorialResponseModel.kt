/*
 * Wraps the Tutorial object that Gson reads from the lowercase tutorial key.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.google.gson.annotations.SerializedName

data class CreateCustomerTutorialResponseModel(

    @SerializedName("tutorial")
    val tutorial: Tutorial?,
)
