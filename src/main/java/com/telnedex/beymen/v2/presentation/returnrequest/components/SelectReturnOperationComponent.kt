package com.telnedex.beymen.v2.presentation.returnrequest.components

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor
import java.io.File

/**
 * Sheet content for choosing where an image comes from: the camera, the gallery or, when only a
 * single file is asked for, a file upload; the last row closes the sheet.
 */
@Composable
fun SelectReturnOperationComponent(
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onUploadFilesClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    multipleImageUpload: Boolean = false
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        OperationRow("Fotoğraf Çek", onCameraClick)
        OperationRow("Galeriden Seç", onGalleryClick)
        if (!multipleImageUpload) {
            OperationRow("Dosya Yükle", onUploadFilesClick)
        }
        Normal450Text(
            text = "Vazgeç",
            modifier = Modifier.fillMaxWidth().clickable { onBackClick() }.padding(16.dp),
            color = textColor,
            fontSize = 14.sp
        )
    }
}

@Composable
private fun OperationRow(text: String, onClick: () -> Unit) {
    Medium500Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp),
        color = textColor,
        fontSize = 14.sp
    )
}

/**
 * A new JPEG file in the app's pictures folder, shared through the app's FileProvider so the
 * camera can write to it; null when the file can't be created.
 */
fun createCameraImageUri(context: Context): Uri? = try {
    val imageFile = File.createTempFile("image_beymen", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", imageFile)
} catch (e: Exception) {
    null
}
