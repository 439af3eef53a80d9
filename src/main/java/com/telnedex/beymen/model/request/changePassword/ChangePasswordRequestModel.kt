/*
 * Carries a change-password request; Gson writes each field under the JSON key given in its
 * SerializedName annotation.
 */
package com.telnedex.beymen.model.request.changePassword

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestModel(
    @SerializedName("GUID")
    val guid: String? = null,
    @SerializedName("NewPassword")
    val newPassword: String? = null,
    @SerializedName("ConfirmNewPassword")
    val confirmNewPassword: String? = null
)
