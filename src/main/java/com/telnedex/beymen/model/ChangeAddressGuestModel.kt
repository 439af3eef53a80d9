/*
 * Gson-mapped order ID paired with its list of guest address entries.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class ChangeAddressGuestModel(
    @SerializedName("OrderId")
    var orderId: Int,

    @SerializedName("GuestAddressDOs")
    var guestAddressRequest: List<GuestAddressRequest>
)
