/*
 * Gson-mapped certificate pin: an alias and a SHA-256 pin string under the key sha256_pin.
 */
package com.telnedex.beymen.data.remote.ssl

import com.google.gson.annotations.SerializedName

data class CertificatePin(
    @SerializedName("alias")
    val alias: String = "hardcoded",
    @SerializedName("sha256_pin")
    val sha256Pin: String
)
