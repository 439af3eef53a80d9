/*
 * Request body serialized with camelCase keys, carrying a customer id, client details and a list
 * of agreement code decisions, all nullable.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class AgreementListRequest(
    @SerializedName("customerId") val customerId: Long?,
    @SerializedName("userAgent") val userAgent: String?,
    @SerializedName("externalSystemCode") val externalSystemCode: String?,
    @SerializedName("ipAddress") val ipAddress: String?,
    @SerializedName("agreementCodes") val agreementCodes: List<AgreementCodeDecision>?
)
