/*
 * Describes the seller on a message: its code, name, a message text and whether it takes new
 * questions.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.telnedex.beymen.model.contactlessModel.SerializedName

/**
 * acceptNewQuestions is a nullable Boolean, so null is a third state apart from false.
 */
data class Seller(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("acceptNewQuestions")
    val acceptNewQuestions: Boolean? = null
)
