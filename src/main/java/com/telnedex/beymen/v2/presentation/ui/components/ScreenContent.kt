/*
 * Builds a three-band screen inside a full-size column: a fixed 56dp white top bar, a middle box
 * that takes whatever height the bars leave, and a white bottom row with two equal-width buttons.
 * Only layout lives here; every tap goes to the caller's callbacks and the middle band is filled
 * by content.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A screen on [screenBackground]: a white top bar with [leadingIcon] (tinted [endIconColor],
 * runs [onTopBarItemClick]) and the styled [topAppBarTitle], then [content], then a bottom row
 * with the secondary (bordered) and the main button.
 */
@Composable
fun ScreenContent(
    screenBackground: Color,
    topAppBarTitle: AnnotatedString,
    mainButtonTitle: String,
    secondaryButtonTitle: String,
    endIconColor: Color,
    leadingIcon: Int,
    onTopBarItemClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onMainButtonClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(Modifier.fillMaxSize().background(screenBackground)) {
        // Box lets the icon and title overlap: the icon is pinned to the start and the title
        // centred on the full bar width, so the title stays centred whatever the icon's size.
        Box(Modifier.fillMaxWidth().height(56.dp).background(Color.White)) {
            IconButton(onClick = onTopBarItemClick, modifier = Modifier.align(Alignment.CenterStart)) {
                // A null content description leaves the icon without a spoken label; endIconColor
                // is its tint.
                Icon(painterResource(leadingIcon), null, tint = endIconColor)
            }
            Text(topAppBarTitle, Modifier.align(Alignment.Center), textAlign = TextAlign.Center)
        }
        // weight(1f) gives this box the height left after the top bar and bottom row are measured;
        // e.g. on an 800dp tall screen with an 80dp bottom row (48dp buttons plus 32dp padding),
        // content gets 800 - 56 - 80 = 664dp.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            content()
        }
        // The padding comes after the white background, so the background fills the whole row
        // while the buttons sit 16dp inset.
        Row(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
            // Both buttons use weight(1f), so they split the width left after the 8dp spacer: on a
            // 360dp wide screen each gets (360 - 32 - 8) / 2 = 160dp.
            BorderedBeymenButton(
                modifier = Modifier.weight(1f).height(48.dp),
                text = secondaryButtonTitle,
                onClick = onSecondaryButtonClick
            )
            Spacer(Modifier.width(8.dp))
            BeymenButton(
                modifier = Modifier.weight(1f).height(48.dp),
                text = mainButtonTitle,
                onClick = onMainButtonClick
            )
        }
    }
}
