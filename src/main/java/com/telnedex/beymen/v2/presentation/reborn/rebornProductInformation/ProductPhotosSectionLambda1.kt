package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.theme.DefaultColor

// Content of the cancel text button.
internal val ProductPhotosSectionLambda1: @Composable RowScope.() -> Unit = {
    DemiBold600Text(
        text = "VAZGEÇ",
        fontSize = 13.sp,
        color = DefaultColor,
        letterSpacing = 0.5.sp,
        textDecoration = TextDecoration.Underline,
        lineHeight = 24.sp
    )
}
