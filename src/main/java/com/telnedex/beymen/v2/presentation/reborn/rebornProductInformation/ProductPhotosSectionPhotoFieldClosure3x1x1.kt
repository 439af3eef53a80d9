/*
 * Renders one cell of a photo grid for a given index. If the list of photo strings has an entry at
 * that index, the entry is parsed as a Uri, decoded into a bitmap and shown with a delete action.
 * Otherwise an empty uploader is shown, and its add action opens a dialog offering camera and
 * gallery choices. Every cell is built from the same constructor values, so all cells share the
 * permission launchers, the pickers and the AtomicReference that holds the camera capture Uri.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import com.telnedex.beymen.v2.presentation.returnrequest.components.SelectReturnOperationComponent
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.util.concurrent.atomic.AtomicReference

/**
 * context supplies the content resolver used for decoding, while activityContext is handed to the
 * dialog and to the delete and picker handlers.
 */
class ProductPhotosSectionPhotoFieldClosure3x1x1(
    private val value: List<String>,
    private val context: Context,
    private val activityContext: Context,
    private val onValueRemovePhoto: (Int) -> Unit,
    private val cameraPermission: String,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val imageUri: AtomicReference<Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val galleryPermission: String,
    private val galleryPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) {

    @SuppressLint("SuspiciousIndentation")
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // Show empty image uploader if no photo at index
            value.getOrNull(index)?.let {
                val uri = Uri.parse(value[index])
                // The bitmap is decoded from the content resolver on every recomposition of this
                // slot; it is null if the Uri cannot be opened.
                val image = uri?.let { runCatching { MediaStore.Images.Media.getBitmap(context.contentResolver, it) }.getOrNull() }
                ImageUploadWithDeleteButton(
                    modifier = Modifier,
                    imageBitmap = image?.asImageBitmap(),
                    onDeleteClick = ProductPhotosSectionPhotoFieldClosure3x1x1x1(activityContext, onValueRemovePhoto, index)
                )
            }
                ?: run {
                    ImageUploadWithDeleteButton(
                        modifier = Modifier,
                        imageBitmap = null,
                        onAddClick = {
                            ComposableDialogManager.apply {
                                // The chooser content is built lazily inside the dialog lambda,
                                // which is shown on activityContext.
                                show(activityContext) {
                                    // Only camera and gallery actions are wired here.
                                    SelectReturnOperationComponent(
                                        onCameraClick = ProductPhotosSectionPhotoFieldClosure3x1x1x2x1x1x1(
                                            activityContext,
                                            cameraPermission,
                                            cameraPermissionLauncher,
                                            context,
                                            imageUri,
                                            cameraLauncher
                                        ),
                                        onGalleryClick = ProductPhotosSectionPhotoFieldClosure3x1x1x2x1x1x2(
                                            activityContext,
                                            galleryPermission,
                                            galleryPermissionLauncher,
                                            galleryLauncher
                                        ),
                                        multipleImageUpload = true
                                    )
                                }
                            }
                        }
                    )

            }

    }
}
