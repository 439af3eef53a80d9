/*
 * Request body for the ad event call. Gson maps each nullable field to its capitalized JSON key.
 */
package com.telnedex.beymen.v2.data.service

import com.google.gson.annotations.SerializedName

data class EvvinixEvent(
    @SerializedName("EventType")
    var eventType: Int? = null,
    @SerializedName("SessionId")
    var sessionId: String? = null,
    @SerializedName("AdId")
    var adId: String? = null

)
