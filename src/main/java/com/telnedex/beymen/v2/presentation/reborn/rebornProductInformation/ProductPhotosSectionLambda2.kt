package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.telnedex.beymen.R

// Delete icon shown on a photo.
internal val ProductPhotosSectionLambda2: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_delete_photo),
        contentDescription = null
    )
}
