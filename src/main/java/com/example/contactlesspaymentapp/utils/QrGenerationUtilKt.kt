/*
 * Renders a string as a 512 by 512 black-and-white QR code bitmap using ZXing.
 */
package com.example.contactlesspaymentapp.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

fun generateQrBitmap(qrCodeNumber:String):Bitmap{
    val writer = QRCodeWriter()
    // Encoding failures throw ZXing's WriterException to the caller.
    val bitMatrix = writer.encode(qrCodeNumber, BarcodeFormat.QR_CODE, 512, 512, null)
    val width = bitMatrix.width
    val height = bitMatrix.height
    // RGB_565 is enough because only pure black and white are written, at two bytes per pixel.
    val bmp = Bitmap.createBitmap(width, height,
        Bitmap.Config.RGB_565)
    for (x in 0 until width) {
        for (y in 0 until height) {
            // Pixels are set one at a time, so a 512 by 512 matrix takes 262,144 setPixel calls.
            bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
    }
    return bmp
}
