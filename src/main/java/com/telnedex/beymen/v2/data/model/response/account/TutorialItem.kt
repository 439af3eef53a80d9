/*
 * One tutorial entry with an id, type, text and an Int order; no code here sorts items by that
 * order.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.google.gson.annotations.SerializedName

data class TutorialItem(
    @SerializedName("id") val id: Int?,
    @SerializedName("tutorialType") val tutorialType: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("order") val order: Int?
)
