/*
 * Gson maps the JSON keys "code" and "message", and both are required constructor arguments.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class CampaignElementModel(

    @SerializedName("code")
    var code: String,
    @SerializedName("message")
    var message: String
)
