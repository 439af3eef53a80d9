/*
 * Holds an application's id, creation time and primary and sub status codes, each as a
 * RebornKeyValueField. Only rejectReasonCode is declared nullable, and no field has a default.
 */
package com.telnedex.beymen.v2.data.model.response.reborn

import com.google.gson.annotations.SerializedName

data class RebornApplicationDetail(
    @SerializedName("id")
    val id: RebornKeyValueField,
    @SerializedName("createTime")
    val createTime: RebornKeyValueField,
    @SerializedName("primaryStatusCode")
    val primaryStatusCode: RebornKeyValueField,
    @SerializedName("subStatusCode")
    val subStatusCode: RebornKeyValueField,
    @SerializedName("rejectReasonCode")
    val rejectReasonCode: RebornKeyValueField?,
)
