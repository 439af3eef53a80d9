/*
 * Renders a card for one return invoice attachment held in a MediaModel, checks its byte count
 * against a limit from global settings, and reports the verdict through the upload callbacks.
 * BillingComponent calls getFileSize to measure the content behind the model's uri, and calls
 * getImageExtension to build a display name for photo and gallery items. Every local value is
 * recomputed on each recomposition rather than remembered, so the name, status text, trash icon
 * and accent bar all follow the textSuccess value of that pass. Both helpers read through the
 * context's ContentResolver and turn exceptions into sentinel results instead of throwing.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.components

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.returnrequest.MediaModel
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.accentColor
import com.telnedex.beymen.v2.presentation.ui.theme.borderColor
import com.telnedex.beymen.v2.presentation.ui.theme.cardColor
import com.telnedex.beymen.v2.presentation.ui.theme.failureColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * The caller owns the model; this composable only reads it and answers through the three
 * callbacks, holding no remembered state of its own.
 */
@Composable
fun BillingComponent(
    model: MediaModel,
    failOnUpload: () -> Unit,
    successOnUpload: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    val context = LocalContext.current

    // These defaults show when model.uri is null: the card then shows the generic name, the
    // failure label and the 10 MB limit, and neither upload callback fires.
    var fileName = "Beymen-Fatura"
    var textSuccess = false
    var maxSize = 10
    var size = ""

    // This block runs on every recomposition, so the file is re-read, but one of the two upload
    // callbacks fires only when the uri or the result changes. The limit falls back to 10 MB when
    // the remote value is null.
    model.uri?.let { uri ->
        maxSize = BeymenApplication.getClientPreferences().getGlobalSettings()?.enterpriseReturnInvoiceMaxSize ?: 10
        val fileSizeInBytes = getFileSize(context, uri)
        // The limit is in megabytes, so 10 MB gives 10 * 1024 * 1024 = 10,485,760 bytes. A size of
        // 0 always passes, and 0 is also what getFileSize returns when the stream is null. A
        // failed read returns -1, which never passes.
        textSuccess = fileSizeInBytes >= 0 && fileSizeInBytes <= maxSize * 1024 * 1024
        // Picks the largest unit the size reaches, so 1,572,864 bytes gives 1.50 MB, 2,048 gives
        // 2.00 KB and 512 gives 512 B; format uses the default locale, so the decimal separator
        // can be a comma.
        size = when {
            fileSizeInBytes >= 1024 * 1024 * 1024 -> { // Gigabyte
                val sizeInGB = fileSizeInBytes.toFloat() / (1024 * 1024 * 1024)
                "%.2f GB".format(sizeInGB)
            }

            fileSizeInBytes >= 1024 * 1024 -> { // Megabyte
                val sizeInMB = fileSizeInBytes.toFloat() / (1024 * 1024)
                "%.2f MB".format(sizeInMB)
            }

            fileSizeInBytes >= 1024 -> { // Kilobyte
                val sizeInKB = fileSizeInBytes.toFloat() / 1024
                "%.2f KB".format(sizeInKB)
            }

            else -> // Byte
                "$fileSizeInBytes B"
        }
        LaunchedEffect(uri, textSuccess) {
            // Repeats the textSuccess test with the values captured in this pass, so the callback
            // chosen agrees with the verdict the card shows for that pass.
            if (fileSizeInBytes >= 0 && fileSizeInBytes <= maxSize * 1024 * 1024) {
                successOnUpload()
            } else {
                failOnUpload()
            }
        }
    }


    // Only photo, gallery and PDF items that have a uri get a derived name; any other type, or a
    // null uri, keeps the default.
    when (model.type) {
        MediaType.TAKE_PHOTO,
        MediaType.GALLERY,
        -> {
            // The extension comes from the file's header bytes, not from the uri, so it is jpg or
            // png only when those checks match and empty for any other content.
            model.uri?.let { uri ->
                val extension = getImageExtension(context, uri)
                fileName = "e-arsiv-iadefaturası.$extension"
            }
        }

        MediaType.PDF -> {
            model.uri?.let {
                fileName = "e-arsiv-iadefaturası.pdf"
            }
        }

        else -> {}
    }
    Card(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(), shape = RoundedCornerShape(10.dp),
        backgroundColor = cardColor,
        border = BorderStroke(width = 1.dp, color = borderColor),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // PDF items show the PDF drawable; every other type, photos included, shows the
                // image drawable.
                Icon(
                    painter = painterResource(
                        id =
                            if (model.type == MediaType.PDF) R.drawable.orders_iade_fatura_pdf else R.drawable.orders_return_img,
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .clickable { },
                )
                Normal450Text(
                    text = fileName,
                    color = textColor,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
                // The trash icon, and with it onDeleteClick, appears only after the size check
                // passes; the Column fills the remaining width so the icon aligns to the row's
                // end.
                if(textSuccess){
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onDeleteClick()
                        }) {
                        Icon(
                            modifier = Modifier.align(Alignment.End),
                            painter = painterResource(
                                id = R.drawable.ic_trash_new,
                            ),
                            contentDescription = "",
                        )
                    }
                }

            }
            Spacer(modifier = Modifier.size(16.dp))
            // A thin accent divider marks a passed check; nothing is drawn here on failure.
            if(textSuccess){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(2.dp)),
                ) {
                    Divider(modifier = Modifier.size(2.dp), color = accentColor)
                }
            }

            Spacer(modifier = Modifier.size(8.dp))
            // IntrinsicSize.Min bounds the row to its tallest text, so the vertical divider's
            // fillMaxHeight matches that height instead of stretching.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
            ) {
                // On success this shows the formatted size; otherwise it shows the limit, for
                // example En fazla 10 MB.
                Medium500Text(
                    text = if (textSuccess) size else "En fazla $maxSize MB",
                    modifier = Modifier.padding(end = 4.dp),
                    color = textColor,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
                Divider(
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .fillMaxHeight()
                        .width(2.dp),
                    color = textColor,
                )

                // The status text and its color follow the same flag as the size text beside it.
                Medium500Text(
                    text = if (textSuccess) "Yükleme Başarılı" else "Yüklenemedi",
                    modifier = Modifier.padding(start = 4.dp),
                    color = if (textSuccess) accentColor else failureColor,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )

            }
        }
    }
}

/**
 * This counts bytes by reading the whole stream in 1 KB chunks rather than asking the provider for
 * the size. The cost grows with the file length, and a partial read before an error yields
 * -1.
 */
fun getFileSize(context: Context, uri: Uri): Long {
    return try {
        val inputStream = context.contentResolver.openInputStream(uri)
        // When openInputStream returns null the elvis gives 0, and use closes the stream whether
        // the loop ends normally or throws.
        inputStream?.use { stream ->
            var size: Long = 0
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // also stores the count before the comparison; read returns -1 only at end of stream,
            // so a short read of fewer than 1024 bytes still adds its count.
            while (stream.read(buffer).also { bytesRead = it } != -1) {
                size += bytesRead
            }
            size
        } ?: 0
    } catch (e: Exception) {
        // Any exception, such as the FileNotFoundException that openInputStream throws for a
        // missing file, becomes -1 once the trace is printed.
        e.printStackTrace()
        -1L
    }
}

/**
 * Only the first 8 header bytes are read, and the stream is closed after the read.
 */
@SuppressLint("Recycle")
fun getImageExtension(context: Context, uri: Uri): String {
    return try {
        val inputStream = context.contentResolver.openInputStream(uri)
        val bytes = ByteArray(8)
        // A single read may return fewer than 8 bytes; the slots it leaves, or all of them when
        // the stream is null, stay 0 and match neither check, giving an empty string.
        inputStream?.use { it.read(bytes) }
        when {
            // Only the first two or four bytes decide the result; the rest of the 8-byte header
            // goes unchecked.
            bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() -> "jpg"
            bytes[0] == 0x89.toByte() && bytes[1] == 0x50.toByte() && bytes[2] == 0x4E.toByte() && bytes[3] == 0x47.toByte() -> "png"
            else -> ""
        }
    } catch (e: Exception) {
        // A failed open or read also gives an empty extension, the same result as unrecognised
        // content.
        e.printStackTrace()
        ""
    }
}
