/*
 * Holds the JSON reply to a posted event; every field is nullable and defaults to null, so keys
 * absent from the reply stay null.
 */
package com.telnedex.beymen.v2.analytics.signalsight

import com.google.gson.annotations.SerializedName

data class SignalSightEventResponseModelV2(

    @SerializedName("result")
    val result: String? = null,

    @SerializedName("cid")
    val cid: String? = null,

    @SerializedName("v")
    val v: Double? = null,

    @SerializedName("event")
    val event: String? = null,

    @SerializedName("msg")
    val msg: String? = null,

    @SerializedName("code")
    val code: String? = null
)
