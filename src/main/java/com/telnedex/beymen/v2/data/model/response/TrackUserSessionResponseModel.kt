/*
 * Holds a session tracking response that Gson fills from PascalCase JSON keys such as SessionId
 * and IsLoggedIn.
 */
package com.telnedex.beymen.v2.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Of the five fields, only isLoggedIn is typed as nullable.
 */
data class TrackUserSessionResponseModel (
    @SerializedName("SessionId")
    val sessionId : String,
    @SerializedName("UserId")
    val userId : String,
    @SerializedName("Timestamp")
    val timestamp : String,
    @SerializedName("IsLoggedIn")
    val isLoggedIn : Boolean?,
    @SerializedName("Device")
    val device : String,
)
