package com.telnedex.beymen.v2.presentation.orderreturn.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.telnedex.beymen.R

/**
 * Decorative icon with a null contentDescription, so accessibility services skip it; the enclosing
 * control must describe the delete action.
 */
internal val deleteIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_delete_photo),
        contentDescription = null
    )
}
