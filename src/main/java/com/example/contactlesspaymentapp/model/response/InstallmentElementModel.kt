/*
 * Gson model of one installment option: its count, description and display text.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models here, none of these fields has a default value.
 */
data class InstallmentElementModel(
    @SerializedName("count")
    var count: Int,
    @SerializedName("description")
    var description: String,
    @SerializedName("displayText")
    var displayText: String
)
