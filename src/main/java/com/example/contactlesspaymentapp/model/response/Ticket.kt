/*
 * Gson fills the three strings from the JSON keys id, path and token, and any missing key stays
 * empty.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class Ticket(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("path")
        var path: String = "",
        @SerializedName("token")
        var token : String = ""
)
