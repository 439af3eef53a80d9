/*
 * Pairs a customer id with a message id; both are nullable Ints that default to null.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.telnedex.beymen.model.contactlessModel.SerializedName

data class NotifyMessageSeenRequestModel(
    @SerializedName("customerId")
    val customerId: Int? = null,
    @SerializedName("messageId")
    val messageId: Int? = null
)
