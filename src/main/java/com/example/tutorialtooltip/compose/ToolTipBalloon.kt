package com.example.tutorialtooltip.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.example.tutorialtooltip.R

/**
 * Bubble button label for the last step.
 */
val finishButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Bitir",
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
        letterSpacing = 0.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Bubble button label for steps before the last.
 */
val continueButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Devam Et",
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
        letterSpacing = 0.sp
    )
}
