/*
 * Camera-button handler as a plain no-argument callback. It dismisses the current dialog, then
 * checks the camera permission. If the permission is missing, it requests it. If granted, it
 * creates a new image URI, stores it in the shared reference and launches the camera to write
 * there. These are the same steps as the camera handler in the composable selection closure.
 */
package com.telnedex.beymen.v2.presentation.orderreturn.components

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import com.telnedex.beymen.v2.presentation.returnrequest.components.createCameraImageUri
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.util.concurrent.atomic.AtomicReference

class ImageInsertionComponentImageInsertionComponentClosure3x3x2x1x2x1x1x1(private val activity: Activity,private val cameraPermission: String,private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,private val context: Context,private val imageUri: AtomicReference<Uri?>,private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>) : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()

        if (ContextCompat.checkSelfPermission(
                activity,
                cameraPermission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Only the permission request happens here. The camera is not launched in this call.
            cameraPermissionLauncher.launch(cameraPermission)
        } else {
            // Permission already granted
            imageUri.set(createCameraImageUri(context))
            // The new URI replaces any earlier value in the shared reference. A null value means
            // the camera is not launched.
            imageUri.get()?.let { cameraLauncher.launch(it) }
        }

    }
}
