package com.telnedex.beymen.data.remote.ssl

import com.google.gson.annotations.SerializedName

/**
 * Azure Blob Storage veya Firebase Remote Config'ten gelen SSL pin JSON yapısı.
 */
data class SslPinResponse(
    @SerializedName("apps")
    val apps: List<AppSslConfig>,
)
