/*
 * Renders the source-choice sheet for adding product photos, wiring its camera and gallery
 * callbacks to permission checks and activity-result launchers. Each choice first dismisses the
 * shared dialog, then either asks for the missing permission or opens the camera or picker
 * directly. The camera path writes the new capture Uri into a shared AtomicReference before
 * launching, so code holding the same reference can read it later. Uploading files does nothing
 * here, and back only closes the dialog.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import com.telnedex.beymen.v2.presentation.returnrequest.components.SelectReturnOperationComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.createCameraImageUri
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.util.concurrent.atomic.AtomicReference

/**
 * Both activity and context are taken: the permission checks use activity, while the capture Uri
 * is built from context.
 */
internal class ProductPhotosSectionPhotoFieldClosure1x1x1(
    private val activity: Context,
    private val cameraPermission: String,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val context: android.content.Context,
    private val imageUri: AtomicReference<Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val galleryPermission: String,
    private val galleryPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelectReturnOperationComponent(
            onCameraClick = {
                ComposableDialogManager.dismiss()
                if (
                    ContextCompat.checkSelfPermission(
                        activity,
                        cameraPermission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // When the permission is missing, only the request is launched, and the camera
                    // does not open in this same tap.
                    cameraPermissionLauncher.launch(cameraPermission)
                } else {
                    val uri = createCameraImageUri(context)
                    // The result is stored even when null, so a failed Uri clears any earlier
                    // value instead of leaving a stale one.
                    imageUri.set(uri)
                    uri?.let { cameraLauncher.launch(it) }
                }
            },
            onGalleryClick = {
                ComposableDialogManager.dismiss()
                if (
                    ContextCompat.checkSelfPermission(
                        activity,
                        galleryPermission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    galleryPermissionLauncher.launch(galleryPermission)
                } else {
                    galleryLauncher.launch(PickVisualMediaRequest())
                }
            },
            onUploadFilesClick = {},
            onBackClick = { ComposableDialogManager.dismiss() },
            multipleImageUpload = true
        )
    }
}
