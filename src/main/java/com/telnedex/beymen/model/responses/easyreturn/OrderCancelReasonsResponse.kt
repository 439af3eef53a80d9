/*
 * Wraps a list of cancel reasons, which stays null when none arrive.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName

data class OrderCancelReasonsResponse(
    @SerializedName("CancelReasonsList") var cancelReasonsList: List<CancelReasonsItem>? = null
)
