/*
 * Groups certificate pins into test and prod lists, read by Gson from the keys test and prod.
 */
package com.telnedex.beymen.data.remote.ssl

import com.google.gson.annotations.SerializedName

data class CertificatePinsByEnv(
    @SerializedName("test")
    val testPins: List<CertificatePin>,
    @SerializedName("prod")
    val prodPins: List<CertificatePin>
)
