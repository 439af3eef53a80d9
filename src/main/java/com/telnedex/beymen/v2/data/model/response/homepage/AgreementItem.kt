/*
 * Gson model for one agreement in the list held by AgreementsResponse, with each JSON key mapped
 * to its field through SerializedName.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import com.google.gson.annotations.SerializedName

data class AgreementItem(
    @SerializedName("customerId") val customerId: Long,
    @SerializedName("agreementCode") val agreementCode: String,
    @SerializedName("isApprovalRequired") val isApprovalRequired: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("friendlyUri") val friendlyUri: String
)
