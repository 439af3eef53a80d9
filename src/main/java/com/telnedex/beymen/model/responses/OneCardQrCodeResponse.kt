/*
 * Holds the QR code string Gson reads from the QRCode key.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class OneCardQrCodeResponse(

    @field:SerializedName("QRCode")
    var qrCode: String? = null
)
