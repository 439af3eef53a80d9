/*
 * Gson request body that carries one integer tutorialId.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class CreateCustomerTutorialRequestModel(
    @SerializedName("tutorialId")
    val tutorialId: Int
)
