/*
 * Gson-mapped response holding a success flag, a message and an optional result string.
 */
package com.example.contactlesspaymentapp.viewmodel

import com.google.gson.annotations.SerializedName

data class PrivacyNoticeResponseModel(
    @SerializedName("Success") var isSuccess: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Result") val result: String? = null
)
