/*
 * Holds one event record for Gson; every field is nullable and defaults to null, and the
 * SerializedName keys fix the JSON names even if properties are renamed.
 */
package com.telnedex.beymen.v2.data.repository

import com.google.gson.annotations.SerializedName

data class AbEvent(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("eventName")
    val eventName: String? = null,
    @SerializedName("ipAddress")
    val ipAddress: String? = null,
    @SerializedName("userAgent")
    val userAgent: String? = null,
    @SerializedName("languageCode")
    val languageCode: String? = null,
    @SerializedName("appVersion")
    val appVersion: String? = null,
    @SerializedName("logValue")
    val logValue: String? = null,
    @SerializedName("metaDatas")
    val metaDatas: Map<String, String>? = null,
)
