/*
 * Prepares product photos for upload, then submits the form. Each URI is opened twice, first for
 * its bounds, then for a downsampled decode that is saved as a JPEG in the cache directory; photos
 * that fail any step are left out.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel
import com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation.RebornProductInformationContract
import java.io.File
import java.io.FileOutputStream

/**
 * Downscales and compresses the product images into temporary JPEG files, then submits the form.
 */
internal class RebornConfirmScreenRebornConfirmScreenClosure3x1x4x1(
    private val viewModel: RebornApplicationFormViewModel,
    private val product: State<RebornProductInformationContract.UiState>,
    private val activity: Activity,
    private val agreementChecked: MutableState<Boolean>,
    private val showAgreementError: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Without resell settings nothing runs: no images are processed, no submit happens and the
        // error flag is left unchanged.
        val resell = viewModel.productInfo.value.globalSettings?.resellSettings ?: return
        val imageFiles = product.value.photoList.mapNotNull { uriString ->
            try {
                run {
                    val uri = Uri.parse(uriString)
                    val maxWidth = resell.imageMaxWidth ?: 1600
                    val maxHeight = resell.imageMaxHeight ?: 1600
                    val quality = resell.imageQuality ?: 0.85f

                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }

                    val srcWidth = options.outWidth
                    val srcHeight = options.outHeight
                    // A zero or negative size means the bounds pass failed, so the photo is
                    // skipped.
                    if (srcWidth <= 0 || srcHeight <= 0) return@run null

                    var sampleSize = 1
                    // Doubles the sample size until both sides fit: 4000x3000 under 1600 limits
                    // needs 4 (1000x750), since 2 still leaves 2000x1500.
                    while (srcWidth / sampleSize > maxWidth || srcHeight / sampleSize > maxHeight) {
                        sampleSize *= 2
                    }

                    val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
                    val bitmap = activity.contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it, null, decodeOptions)
                    } ?: return@run null

                    // Quality 0.85 becomes JPEG quality 85, and each photo gets its own uniquely
                    // named temp file.
                    val tempFile = File.createTempFile("reborn_", ".jpg", activity.cacheDir)
                    FileOutputStream(tempFile).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, (quality * 100).toInt(), out)
                    }
                    tempFile
                }
            } catch (e: Exception) {
                // An exception drops only that photo instead of aborting the submit.
                null
            }
        }
        // Submit runs even when the box is unchecked or no images remain; the checkbox value is
        // passed along.
        viewModel.submit(resell, imageFiles, agreementChecked.value )
        // Set after submitting, the error shows exactly when the agreement is unchecked.
        showAgreementError.value = !agreementChecked.value
    }
}
