/*
 * Renders one row of a lazy photo list, chosen by index. When the value's photos list holds a
 * string at that index, the string is parsed as a Uri, decoded into a bitmap and shown with a
 * delete action. Otherwise an empty tile is shown whose add action opens a sheet that offers the
 * camera and gallery handlers. The imageUri reference is passed through to the camera handler, so
 * it is shared by every row built from the same instance.
 */
package com.telnedex.beymen.v2.presentation.orderreturn.components

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation
import com.telnedex.beymen.v2.presentation.returnrequest.components.SelectReturnOperationComponent
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

import java.util.concurrent.atomic.AtomicReference

/**
 * The per-index row renderer: shows the chosen photo with a remove button, or the "add photo"
 * tile that opens the camera/gallery picker sheet.
 */
internal class ImageInsertionComponentImageInsertionComponentClosure3x3x2x1(
    private val value: ProductAndReasonForCancellation?,
    private val context: Context,
    private val activity: Activity?,
    private val onValueRemovePhoto: (String) -> Unit,
    private val cameraPermission: String,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val imageUri: AtomicReference<Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val galleryPermission: String,
    private val galleryPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // getOrNull makes a null value, a null photos list or an index past the end all fall
        // through to the add tile; for example, with two photos, index 2 renders the add tile.
        val encodedOrNull = value?.photos?.getOrNull(index)
        if (encodedOrNull != null) {
            // value is known to be non-null here because encodedOrNull was read through it, so the
            // same element is read again directly.
            val uriData: Uri? = Uri.parse(value.photos[index])
            // A decode failure leaves bitmap null, so the row is drawn without an image but still
            // gets the delete callback below.
            val bitmap: Bitmap? = uriData?.let {
                // This decodes the full image synchronously on every recomposition of this row. It
                // yields null if the Uri cannot be opened.
                runCatching { MediaStore.Images.Media.getBitmap(context.contentResolver, uriData) }.getOrNull()
            }
            // The delete handler captures this row's index together with value, so it works on the
            // same photo that was shown here.
            ImageUploadWithDeleteButton(
                modifier = Modifier,
                imageBitmap = bitmap?.asImageBitmap(),
                onDeleteClick = ImageInsertionComponentImageInsertionComponentClosure3x3x2x1x1(
                    activity,
                    onValueRemovePhoto,
                    value,
                    index,
                ),
            )
        } else {
            // The add action does nothing when activity is null, because the sheet manager needs
            // an Activity to show into.
            ImageUploadWithDeleteButton(
                modifier = Modifier,
                imageBitmap = null,
                onAddClick = {
                    if (activity != null) {
                        // Opens the camera/gallery picker sheet
                        ComposableDialogManager.show(activity) {
                            // The camera handler gets the camera permission and launcher plus the
                            // shared imageUri, and the gallery handler gets its own permission and
                            // launcher. The next two callbacks both just dismiss the sheet.
                            SelectReturnOperationComponent(
                                ImageInsertionComponentImageInsertionComponentClosure3x3x2x1x2x1x1x1(
                                    activity,
                                    cameraPermission,
                                    cameraPermissionLauncher,
                                    context,
                                    imageUri,
                                    cameraLauncher,
                                ),
                                ImageInsertionComponentImageInsertionComponentClosure3x3x2x1x2x1x1x2(
                                    activity,
                                    galleryPermission,
                                    galleryPermissionLauncher,
                                    galleryLauncher,
                                ),
                                { ComposableDialogManager.dismiss() },
                                { ComposableDialogManager.dismiss() },
                                true,
                            )
                        }
                    }
                },
            )
        }
    }
}
