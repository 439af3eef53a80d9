/*
 * Handles the camera choice by closing the shared dialog, then either requesting camera permission
 * or creating a capture Uri. That Uri is stored in the shared AtomicReference and used to launch
 * the camera.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import com.telnedex.beymen.v2.presentation.returnrequest.components.createCameraImageUri
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.util.concurrent.atomic.AtomicReference

internal class ProductPhotosSectionPhotoFieldClosure3x1x1x2x1x1x1(
    private val activity: Context,
    private val cameraPermission: String,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val context: android.content.Context,
    private val imageUri: AtomicReference<Uri?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>
) : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
        if (
            ContextCompat.checkSelfPermission(
                activity,
                cameraPermission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without permission, only the request is launched, and the camera is not opened in
            // this call.
            cameraPermissionLauncher.launch(cameraPermission)
        } else {
            val uri = createCameraImageUri(context)
            // The Uri is stored before launching and even when null, so a failed Uri replaces any
            // older value; the camera launches only for a non-null Uri.
            imageUri.set(uri)
            uri?.let { cameraLauncher.launch(it) }
        }
    }
}
