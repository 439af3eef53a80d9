/*
 * Carries one nullable access key as its only field.
 */
package com.telnedex.beymen.model.request.updatePassword

data class OtpRequestModel(
    val accesskey: String?
)
