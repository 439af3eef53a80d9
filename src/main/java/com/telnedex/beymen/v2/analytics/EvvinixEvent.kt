/*
 * Gson maps each nullable field to its capitalised JSON key; omitted keys stay null.
 */
package com.telnedex.beymen.v2.analytics

import com.google.gson.annotations.SerializedName

data class EvvinixEvent(
    @SerializedName("EventType")
    val eventType: Int? = null,
    @SerializedName("SessionId")
    val sessionId: String? = null,
    @SerializedName("AdId")
    val adId: String? = null
)
