/*
 * Pairs an agreement's numeric version and type with its text, which the JSON key "body" supplies
 * as agreementBody.
 */
package com.telnedex.beymen.v2.data.model.response

import com.google.gson.annotations.SerializedName

data class AgreementDtoResponseModel(
    @SerializedName("version")
    val version: Long,
    @SerializedName("type")
    val type: Long,
    @SerializedName("body")
    val agreementBody: AgreementBody
)
