/*
 * Holds a resell product id, a creation time string and the agreement text parsed by Gson. Each is
 * nullable but has no default, so callers must pass all three.
 */
package com.telnedex.beymen.v2.data.model.response.reborn

import com.google.gson.annotations.SerializedName

data class RebornAgreementResponse(
    @SerializedName("resellProductId")
    val resellProductId: Int?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("agreement")
    val agreement: String?
)
