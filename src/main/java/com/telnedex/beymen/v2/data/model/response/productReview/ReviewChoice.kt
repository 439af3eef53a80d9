/*
 * Gson model of one selectable review option; each field is nullable and stays null when its key
 * is missing.
 */
package com.telnedex.beymen.v2.data.model.response.productReview

import com.google.gson.annotations.SerializedName

data class ReviewChoice(
    @SerializedName("selected")val selected: Boolean? = null,
    @SerializedName("id")val id: Int? = null,
    @SerializedName("name")val name: String? = null
)
