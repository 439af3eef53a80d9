/*
 * One unseen tutorial type and its list of TutorialItem entries, nested inside Tutorial.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.google.gson.annotations.SerializedName

data class UnseenTutorial(
    @SerializedName("type") val type: String?,
    @SerializedName("items") val items: List<TutorialItem>?
)
