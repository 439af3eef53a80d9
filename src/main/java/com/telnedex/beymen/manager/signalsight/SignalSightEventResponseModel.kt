/*
 * Gson maps the push response onto these nullable fields, each defaulting to null when absent.
 * Only result and message are public.
 */
package com.telnedex.beymen.manager.signalsight

import com.google.gson.annotations.SerializedName

data class SignalSightEventResponseModel(
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("cid")
    private val cid: String? = null,
    @SerializedName("v")
    private val version: Double? = null,
    @SerializedName("event")
    private val event: String? = null,
    @SerializedName("msg")
    val message: String? = null,
    @SerializedName("code")
    private val code: String? = null

)
