/*
 * Maps old, new and confirm passwords to capitalized JSON keys via Gson annotations; all three
 * default to null.
 */
package com.telnedex.beymen.model.request.signedUserChangePassword

import com.google.gson.annotations.SerializedName

data class SignedUserChangePasswordRequest(
    @SerializedName("OldPassword")
    val oldPassword: String? = null,
    @SerializedName("NewPassword")
    val newPassword: String? = null,
    @SerializedName("ConfirmPassword")
    val confirmPassword: String? = null

)
