/*
 * Groups unseen tutorials with badge and button texts; Gson fills each field from the JSON key
 * named in its SerializedName.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.google.gson.annotations.SerializedName

data class Tutorial(
    @SerializedName("unseenTutorials") val unseenTutorials: List<UnseenTutorial>?,
    @SerializedName("badgeText") val badgeText: String?,
    @SerializedName("buttonText") val buttonText: String?
)
