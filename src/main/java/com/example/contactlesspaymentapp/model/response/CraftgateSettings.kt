/*
 * Gson model of the JSON flags that say which payment methods are turned on.
 */
package com.example.contactlesspaymentapp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to false, so a missing key reads as off.
 */
data class CraftgateSettings(
    @SerializedName("creditCardActive")
    val creditCardActive: Boolean = false,
    @SerializedName("garantiPayActive")
    val garantiPayActive: Boolean = false,
    @SerializedName("masterpassActive")
    val masterpassActive: Boolean = false
)
