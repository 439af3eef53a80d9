/*
 * Immutable user profile as Gson reads it from PascalCase keys; every field is nullable and
 * defaults to null.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality, copy and toString cover every field.
 */
data class UserInfoModel(
    @SerializedName("ID") val ID: Int? = null,
    @SerializedName("FirstName") val firstName: String? = null,
    @SerializedName("LastName") val lastName: String? = null,
    @SerializedName("GenderID") val genderID: Int? = null,
    @SerializedName("Birthday") val birthday: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("CellPhone") val cellPhone: String? = null,
    @SerializedName("CellPhoneIv") val cellPhoneIv: String? = null,
    @SerializedName("Password") val password: String? = null,
    @SerializedName("IdentityNumber") val identityNumber: String? = null,
    @SerializedName("IsIdentityNumberValid") val isIdentityNumberValid: Boolean? = null
)
