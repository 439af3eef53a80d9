/*
 * Describes a cargo company by code, names, logo and type, with every field nullable and
 * defaulting to null.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class CargoInfo(
    @SerializedName("CompanyCode")
    var companyCode: String? = null,
    @SerializedName("CompanyName")
    var companyName: String? = null,
    @SerializedName("CompanyLogo")
    var companyLogo: String? = null,
    @SerializedName("CompanyShortName")
    var companyShortName: String? = null,
    @SerializedName("CompanyType")
    var companyType: String? = null

)
