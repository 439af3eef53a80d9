/*
 * Holds a Tutorial and a product review flag, both nullable, read from camelCase keys.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.google.gson.annotations.SerializedName

data class InitTutorialResponseModel(

    @SerializedName("tutorial")
    val tutorial: Tutorial?,

    @SerializedName("isShowProductReview")
    val isShowProductReview: Boolean?,
)
