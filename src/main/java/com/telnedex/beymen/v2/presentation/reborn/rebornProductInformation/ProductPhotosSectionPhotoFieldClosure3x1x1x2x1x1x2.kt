/*
 * Handles the gallery choice by closing the shared dialog, then requesting gallery permission if
 * it is not granted, or else opening the visual media picker.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.content.ContextCompat
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class ProductPhotosSectionPhotoFieldClosure3x1x1x2x1x1x2(
    private val activity: Context,
    private val galleryPermission: String,
    private val galleryPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
        if (
            ContextCompat.checkSelfPermission(
                activity,
                galleryPermission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without permission, only the request is launched, and the picker is not opened in
            // this call.
            galleryPermissionLauncher.launch(galleryPermission)
        } else {
            // The request takes its default arguments, so this call sets no media type of its own.
            galleryLauncher.launch(PickVisualMediaRequest())
        }
    }
}
