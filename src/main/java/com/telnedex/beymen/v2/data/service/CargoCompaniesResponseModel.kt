/*
 * Holds code, name, logo and type as optional strings, and any key missing from the JSON leaves
 * its field null.
 */
package com.telnedex.beymen.v2.data.service

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CargoCompaniesResponseModel(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("type")
    val type: String? = null,
)
