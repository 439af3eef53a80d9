/*
 * Carries the easy-return guide and conditions URLs and two optional information texts, and Gson
 * maps each one from its capitalized JSON key.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization ignores the Gson names and uses the property names instead.
 */
@Serializable
data class EasyReturnGuideUrls(
    @SerializedName("EasyReturnGuideContentUrl") var easyReturnGuideContentUrl: String,
    @SerializedName("EasyReturnConditionsContentUrl") var easyReturnConditionsContentUrl: String,
    @SerializedName("EasyReturnInformationContent") var easyReturnInformationContent: String? = null,
    @SerializedName("EasyReturnHomeInformationContent") var easyReturnHomeInformationContent: String? = null
)
