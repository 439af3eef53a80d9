/*
 * Shows a full-screen, centred message when a secure connection cannot be established, with a
 * retry action and an update action. What each action does is left to the caller through the
 * onRetry and onUpdate callbacks.
 */
package com.telnedex.beymen.v2.presentation.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * Holds no state of its own and only passes button clicks to the two lambdas. Both buttons are
 * always enabled.
 */
@Composable
fun SSLErrorScreen(
    onRetry: () -> Unit,
    onUpdate: () -> Unit
) {
    // Padding comes before background in the modifier chain, so the white fill covers only the
    // area inside the 16dp side insets. Centre arrangement keeps the whole stack vertically
    // centred.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DemiBold600Text(
            text = "Bağlantı Güvenliği Sağlanamadı",
            fontSize = 20.sp,
            color = textColor,
        )

        // The text is centre-aligned because this longer message may wrap onto several lines.
        Regular400Text(
            modifier = Modifier
                .padding(top = 8.dp),
            text = "Şu anda güvenli bir bağlantı kurulamadı. Lütfen tekrar deneyin veya uygulamayı güncelleyin.",
            color = textColor,
            textAlign = TextAlign.Center
        )

        // Top padding comes before height, so the button keeps its full 48dp and the 24dp gap is
        // added above it, taking 72dp in total.
        BorderedBeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .height(48.dp),
            text = "Tekrar Deneyin",
            enabled = true,
            onClick = onRetry
        )

        // Sets a fixed 16dp gap between the two buttons.
        Spacer(modifier = Modifier.height(16.dp))

        // No padding is applied here, so this button's outer size is exactly its 48dp height,
        // matching the retry button.
        BeymenButton(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            text = "Uygulamayı Güncelleyin",
            enabled = true,
            onClick = onUpdate
        )
    }
}
