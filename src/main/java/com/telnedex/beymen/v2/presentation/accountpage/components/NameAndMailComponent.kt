/*
 * Draws a 108.dp account header: a cropped background image, the user's name and mail centered
 * over it, and a bell button at the right edge. A Box stacks its children in order, so the image
 * is drawn first, then the text Row, then the button Column on top. isNotificationIconRed picks
 * which bell drawable is shown, and a tap is passed on to onNotificationClick.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor

/**
 * With the defaults, the plain bell is shown and a tap does nothing.
 */
@Composable
fun NameAndMailComponent(
    modifier: Modifier = androidx.compose.ui.Modifier,
    name: String,
    mail: String,
    isNotificationIconRed: Boolean = false,
    onNotificationClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(108.dp)
    ) {
        // The image height matches the Box. Crop scales the image to fill both width and height
        // and clips the overflow, so the whole header is covered whatever the drawable's aspect
        // ratio.
        Image(
            painter = painterResource(id = R.drawable.background_account_1),
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .height(108.dp),
            contentScale = ContentScale.Crop
        )

        // The Row takes a plain Modifier, so anything passed in applies only to the outer Box.
        Row(
            modifier = androidx.compose.ui.Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // fillMaxWidth together with CenterHorizontally centers both texts across the full
            // header width. The Row sits at the Box's top-start, so the 34.dp top padding is what
            // moves the text down from the top edge.
            Column(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(top = 34.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Medium500Text(
                    text = name,
                    modifier = androidx.compose.ui.Modifier,
                    color = Color.White,
                    fontSize = 16.sp,
                    lineHeight = 22.sp
                )

                Normal450Text(
                    text = mail,
                    modifier = androidx.compose.ui.Modifier,
                    color = SecondaryTextColor,
                    fontSize = 12.sp,
                    lineHeight = 22.sp
                )

            }

        }

        // This Column spans the width and is centered vertically in the Box. Being declared last,
        // it draws over the text and gets touches first where they overlap.
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(end = 6.dp)
        ) {

            // Aligning the button to End inside a full-width Column pins it to the right, and the
            // Column's 6.dp end padding keeps it off the edge.
            IconButton(
                onClick = { onNotificationClick() },
                modifier = androidx.compose.ui.Modifier.align(Alignment.End)
            ) {
                // A 24.dp black square behind the 18.dp icon leaves a 3.dp border on each side,
                // since (24 - 18) / 2 = 3.
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .size(24.dp)
                        .background(shape = RectangleShape, color = Color.Black)
                ) {
                    // Color.Unspecified keeps the drawable's own colors, so the red dot is not
                    // recolored by the content color.
                    Icon(
                        painter = painterResource(
                            id = if (isNotificationIconRed)
                                R.drawable.icon_bell_red_dott
                            else
                                R.drawable.icon_bell
                        ),
                        contentDescription = null,
                        modifier = androidx.compose.ui.Modifier
                            .size(18.dp)
                            .align(Alignment.Center),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}
