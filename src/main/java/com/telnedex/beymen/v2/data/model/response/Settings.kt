/*
 * Gson fills payment feature flags and store links here; each field is nullable with a null
 * default, so an absent flag stays null rather than false.
 */
package com.telnedex.beymen.v2.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively: IsGarantiPayActive starts uppercase while every other key
 * starts lowercase.
 */
data class Settings(
    @SerializedName("IsGarantiPayActive")
    val isGarantiPayActive: Boolean? = null,
    @SerializedName("isWorldPayDigitalPaymentActive")
    val isWorldPayDigitalPaymentActive: Boolean? = null,
    @SerializedName("isWorldPayShoppingCreditActive")
    val isWorldPayShoppingCreditActive: Boolean? = null,
    @SerializedName("androidStoreLink")
    val androidStoreLink: String? = null,
    @SerializedName("iosStoreLink")
    val iosStoreLink: String? = null
)
