/*
 * Draws the splash screen as up to three layers in one full-screen Box: a centred bundled logo, an
 * optional remote image, and an optional API-address picker card. Later Box children draw above
 * earlier ones. The remote image layer has a full-screen white backing, so it covers the logo
 * completely. The picker passes the chosen address string to onClick.
 */
package com.telnedex.beymen.v2.presentation.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.splash.components.ApiAddressesComponent
import com.telnedex.beymen.v2.presentation.ui.theme.SplashBackground

@Composable
fun SplashScreen(splashUrl: String? = null, isShowSelectApiAddress: Boolean = false, onClick: (String) -> Unit) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(SplashBackground, RectangleShape)
    ) {
        AsyncImage(
            model = R.drawable.splash_screen, contentDescription = null, modifier = Modifier
            .width(300.dp).height(100.dp).align(Alignment.Center))
        // Null and blank URLs both skip the remote image, so "  " keeps the logo visible.
        if (splashUrl != null && splashUrl.isNotBlank()) {
            // Crop fills the whole screen and trims the image edges instead of letterboxing it.
            // The white background is drawn behind the full image area.
            AsyncImage(
                model = splashUrl,
                contentScale = ContentScale.Crop,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
                    .background(Color.White, RectangleShape)
            )
        }
        if (isShowSelectApiAddress) {
            // The outer padding insets the card 8dp from the screen sides before the rounded white
            // background is drawn. The inner padding then spaces the content 16dp vertically.
            Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(vertical = 16.dp).align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                ApiAddressesComponent(onClick = { onClick(it) })
            }

        }

    }
}
