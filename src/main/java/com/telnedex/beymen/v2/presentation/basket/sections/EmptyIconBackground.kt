package com.telnedex.beymen.v2.presentation.basket.sections

import androidx.compose.ui.graphics.drawscope.DrawScope

import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryColor

// Çizim mantığını bir lambda olarak dosyanın en üstüne tanımlıyoruz.
internal val EmptyIconBackground: (DrawScope.() -> Unit) = {
    drawCircle(
        color = PrimaryColor,
        radius = 80f
    )
}
