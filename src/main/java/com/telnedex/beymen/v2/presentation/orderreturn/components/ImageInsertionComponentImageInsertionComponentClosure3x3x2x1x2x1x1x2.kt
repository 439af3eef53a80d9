/*
 * Gallery-button handler as a plain no-argument callback. It dismisses the current dialog, then
 * checks the gallery permission. If the permission is missing, it requests it through its
 * launcher. If granted, it opens the visual media picker with a default request, whose picked Uri
 * is delivered to that launcher's result callback.
 */
package com.telnedex.beymen.v2.presentation.orderreturn.components

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.content.ContextCompat
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

class ImageInsertionComponentImageInsertionComponentClosure3x3x2x1x2x1x1x2(private val activity: Activity,private val galleryPermission: String,private val galleryPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) : () -> Unit{
    override fun invoke(){
        ComposableDialogManager.dismiss()
        if (ContextCompat.checkSelfPermission(
                activity,
                galleryPermission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Only the permission request happens here. The picker is not opened in this call.
            galleryPermissionLauncher.launch(galleryPermission)
        } else {
            // Permission already granted
            galleryLauncher.launch(PickVisualMediaRequest())
        }

    }

}
