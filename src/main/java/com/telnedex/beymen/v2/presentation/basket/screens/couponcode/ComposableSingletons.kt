package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

// Title shown above the coupon code input
internal val couponCodeTitle: @Composable () -> Unit = {
    Normal450Text(
        "Kupon Kodu",
        color = textColor,
        fontSize = 14.sp,
        letterSpacing = 2.sp
    )
}
