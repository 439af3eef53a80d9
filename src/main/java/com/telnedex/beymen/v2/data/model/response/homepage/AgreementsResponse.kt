/*
 * Gson model for the agreements payload: fixed texts for a title, buttons and approval, plus the
 * list of AgreementItem entries.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import com.google.gson.annotations.SerializedName

data class AgreementsResponse(
    @SerializedName("agreementText") val agreementText: String,
    @SerializedName("staticTitle") val staticTitle: String,
    @SerializedName("staticButtonText") val staticButtonText: String,
    @SerializedName("staticReminderButtonText") val staticReminderButtonText: String,
    @SerializedName("approvalTextForRequiredAgreement") val approvalTextForRequiredAgreement: String,
    @SerializedName("staticCloseButtonText") val staticCloseButtonText: String,
    @SerializedName("agreements") val agreements: List<AgreementItem>
)
