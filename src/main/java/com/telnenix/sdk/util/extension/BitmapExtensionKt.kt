package com.telnenix.sdk.util.extension

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes the bitmap as <fileName>.png in the cache directory and returns the directory path, not
 * the file path, or null on failure.
 */
internal fun Bitmap.saveToInternalStorage(
    context: Context, fileName: String
): String? {
    val directory: File = context.cacheDir
    val path = File(directory, "$fileName.png")
    var fos: FileOutputStream? = null
    return try {
        fos = FileOutputStream(path)
        // Use the compress method on the BitMap object to write image to the OutputStream
        this.compress(Bitmap.CompressFormat.PNG, 80, fos)
        // The quality argument of 80 has no effect for PNG, which is lossless.
        directory.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * Scales the bitmap down by a power of 2 relative to a 250x250 target size.
 *
 * @return The scaled bitmap
 */
internal fun Bitmap.scale(): Bitmap {
    val width = width
    val height = height
    var inSampleSize = 1 // Default subSampling size

    // See if our bitmap is larger than desired size
    if (height > 250 || width > 250) {
        // Sizes are halved first so the result stays at or above 250 on both sides. For 1000x800:
        // halves 500x400, factor 2 gives 250x200, which fails, so the factor is 2 and the output
        // is 500x400.
        val halfWidth: Int = width / 2
        val halfHeight: Int = height / 2
        // Double the subSampling size while both halved dimensions stay at or above the desired size
        while (halfHeight / inSampleSize >= 250 && halfWidth / inSampleSize >= 250) {
            inSampleSize *= 2
        }
    }
    // Images at or under 250 on both sides keep factor 1 and come back as a same-size copy.
    return Bitmap.createScaledBitmap(this, width / inSampleSize, height / inSampleSize, false)
}
