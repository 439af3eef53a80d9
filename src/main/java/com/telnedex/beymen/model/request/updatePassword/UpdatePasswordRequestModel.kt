/*
 * Holds the new password, its confirmation, an access key and an OTP, all as non-null strings.
 */
package com.telnedex.beymen.model.request.updatePassword

data class UpdatePasswordRequestModel(
    val NewPassword:String,
    val ConfirmNewPassword:String,
    val AccessKey:String,
    val OTP:String
)
