/*
 * Draws a horizontal row of slider dots, one image per position, using one drawable at the
 * selected index and another everywhere else. DotIndicatorItems loops over the positions and hands
 * each dot to SelectedDot or UnSelectedDot.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.dotslider

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DotIndicatorItems(
    modifier: Modifier = Modifier,
    totalDots: Int,
    selectedIndex: Int,
    @DrawableRes selectedDotIcon: Int,
    @DrawableRes unSelectedDotIcon: Int
) {
    // fillMaxWidth followed by wrapContentWidth makes the row span the padded width and then
    // shrink to its dots, centring them horizontally.
    Row(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With totalDots 3 and selectedIndex 1 this draws unselected, gap, selected, gap,
        // unselected; a selectedIndex outside the range leaves every dot unselected.
        for (index in 0 until totalDots) {
            if (selectedIndex == index) {
                SelectedDot(icon = selectedDotIcon)
            } else {
                UnSelectedDot(icon = unSelectedDotIcon)
            }

            // A gap goes only between dots; the 2.5dp padding on each side makes it 5dp wide.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.5.dp))
            }
        }
    }
}

/**
 * The dots have no content description, so accessibility services skip them.
 */
@Composable
fun SelectedDot(@DrawableRes icon: Int) = Image(painter = painterResource(icon), contentDescription = null)

@Composable
fun UnSelectedDot(@DrawableRes icon: Int) = Image(painter = painterResource(icon), contentDescription = null)
