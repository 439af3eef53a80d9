/*
 * Gson wrapper for the init reply; craftgateSettings stays null when the key is absent.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

data class InitResponseModel(
    @SerializedName("craftgateSettings")
    val craftgateSettings: CraftgateSettings?
)
