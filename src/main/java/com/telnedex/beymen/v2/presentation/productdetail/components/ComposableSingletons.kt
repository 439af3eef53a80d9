/*
 * Holds four composable lambdas, each stored once as a val in a nested object, so a caller in the
 * endless product images section can pass the same instance as a slot, such as an icon, a title or
 * a button's content. Each lambda reads theme colors and resources only when it runs inside a
 * composition, so the vals themselves hold no UI state.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.iconColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

// Composable content blocks used by the endless product images section.
object ComposableSingletons {
    /**
     * Each block is a fixed lambda held in a val, so every caller shares one instance instead of
     * allocating a new one per recomposition. (Not named EndlessProductImagesSectionKt: that JVM
     * name is the Compose compiler's own singletons class of EndlessProductImagesSection.kt.)
     */
    object EndlessProductImagesSectionBlocks {
        /**
         * Back arrow drawable tinted with the theme's iconColor; a null contentDescription leaves
         * it out of accessibility announcements.
         */
        val backIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.back),
                contentDescription = null,
                tint = iconColor,
            )
        }

        /**
         * The title comes from string resources and is padded 12dp horizontally and 8dp
         * vertically, drawn at 12sp with a 14sp line height.
         */
        val shopTheLookTitle: @Composable () -> Unit = {
            Medium500Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                text = stringResource(R.string.shop_the_look),
                color = textColor,
                fontSize = 12.sp,
                lineHeight = 14.sp,
            )
        }

        /**
         * Icon and label share one vertically centered row; the icon's 8dp padding provides the
         * gap before the text.
         */
        val tryOnRow: @Composable () -> Unit = {
            Row(
                modifier = Modifier.padding(2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // No tint is passed, so the Icon falls back to its default content color.
                Icon(
                    painter = painterResource(R.drawable.ic_witness),
                    contentDescription = "",
                    modifier = Modifier.padding(8.dp),
                )
                // The label is a literal string here, while shopTheLookTitle reads its text from
                // resources.
                Text(
                    text = "Üzerinde Dene",
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }

        /**
         * Same layout as tryOnRow, but the outer padding differs on each axis: 6dp at the start
         * and end, 2dp at the top and bottom.
         */
        val threeDViewRow: @Composable () -> Unit = {
            Row(
                modifier = Modifier.padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An 18dp square icon with 6dp padding on each side takes 6 + 18 + 6 = 30dp of
                // width and height.
                Icon(
                    painter = painterResource(R.drawable.sensai),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(6.dp)
                        .height(18.dp)
                        .width(18.dp),
                )
                // The label is drawn at 12sp.
                Regular400Text(text = "3D Görüntüle", fontSize = 12.sp)
            }
        }
    }
}
