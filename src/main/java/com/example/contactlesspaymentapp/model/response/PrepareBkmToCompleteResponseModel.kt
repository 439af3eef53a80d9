/*
 * Carries the single Ticket that Gson reads from the response's ticket key.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class PrepareBkmToCompleteResponseModel(
    @SerializedName("ticket")
    var ticket: Ticket = Ticket("", "", "")
)
