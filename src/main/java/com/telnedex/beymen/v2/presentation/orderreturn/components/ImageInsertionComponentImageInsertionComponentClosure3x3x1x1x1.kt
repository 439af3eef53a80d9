/*
 * Supplies the content of a selection dialog whose buttons start a photo capture or a gallery pick
 * for the return flow. The camera and gallery handlers each dismiss the dialog first and then
 * check their runtime permission. A missing permission is only requested through the matching
 * launcher. A granted one opens the camera or the visual media picker at once. The camera path
 * writes a fresh URI into the shared imageUri reference before launching, so every holder of that
 * same reference sees where the photo goes.
 */
package com.telnedex.beymen.v2.presentation.orderreturn.components

import android.app.Activity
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
 * All launchers and the AtomicReference are received from the caller, and the launches are driven
 * through them.
 */
class ImageInsertionComponentImageInsertionComponentClosure3x3x1x1x1(private val activity: Activity,private val cameraPermission: String,private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,private val context: Context,private val imageUri: AtomicReference<Uri?>,private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,private val galleryPermission: String,private val galleryPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) :
   @Composable () -> Unit{
    @Composable
    override fun invoke(){
        // Back only dismisses the dialog and starts nothing.
        SelectReturnOperationComponent(
            onCameraClick = {
                ComposableDialogManager.dismiss()
                if (ContextCompat.checkSelfPermission(
                        activity,
                        cameraPermission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // When the permission is missing, this click only asks for it. The camera is
                    // not opened in this call.
                    cameraPermissionLauncher.launch(cameraPermission)
                } else {
                    // Permission already granted
                    imageUri.set(createCameraImageUri(context))
                    // A new URI is created on each granted click and replaces any earlier one. If
                    // the stored value is null, the camera is not launched.
                    imageUri.get()?.let { cameraLauncher.launch(it) }
                }
            },
            onGalleryClick = {
                ComposableDialogManager.dismiss()
                if (ContextCompat.checkSelfPermission(
                        activity,
                        galleryPermission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // When the permission is missing, this click only asks for it. The gallery
                    // picker is not opened in this call.
                    galleryPermissionLauncher.launch(galleryPermission)
                } else {
                    // Permission already granted
                    galleryLauncher.launch(PickVisualMediaRequest())
                }
            },
            onUploadFilesClick = {},
            onBackClick = {
                ComposableDialogManager.dismiss()
            },true)
    }
}
