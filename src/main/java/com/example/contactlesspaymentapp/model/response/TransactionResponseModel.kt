/*
 * Gson maps a transaction reply onto this class, where the property formatterCode is read from the
 * JSON key formattedCode and a missing key keeps its default.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class TransactionResponseModel(
        @SerializedName("code")
        var code: Long = 0,
        @SerializedName("formattedCode")
        var formatterCode: String = "",
        @SerializedName("expireTime")
        var expireTime: String = "",
        @SerializedName("expireSeconds")
        val expireSeconds : String = ""
)
