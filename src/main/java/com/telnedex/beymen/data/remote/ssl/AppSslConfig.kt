/*
 * Holds a Gson-mapped SSL configuration: app name, package name and certificate pins grouped by
 * environment.
 */
package com.telnedex.beymen.data.remote.ssl

import com.google.gson.annotations.SerializedName

data class AppSslConfig(
    @SerializedName("name")
    val name: String = "storefront",
    @SerializedName("package")
    val packageName: String = "com.telnedex.beymen",
    @SerializedName("certificate_pins")
    val certificatePins: CertificatePinsByEnv
)
