/*
 * Gson fills this with one agreement's text from JSON: language id, friendly URI, title and body.
 */
package com.telnedex.beymen.v2.data.model.response

import com.google.gson.annotations.SerializedName

data class AgreementBody(
    @SerializedName("languageId")
    val languageId: Long,
    @SerializedName("friendlyUri")
    val friendlyUri: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String
)
