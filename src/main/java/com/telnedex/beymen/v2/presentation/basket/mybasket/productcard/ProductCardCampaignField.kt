/*
 * Shows a basket product card's campaign note as a white, padded row with a promo info icon beside
 * the description text. The row's vertical alignment is held in remembered state that the text's
 * layout callback rewrites. The first composition aligns the icon to the top. Once the text has
 * been measured, the row recomposes if the line count calls for a different alignment.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.Black
import com.telnedex.beymen.v2.presentation.ui.theme.White

/**
 * Cart product campaign description field.
 *
 * @param campaignDescription Campaign description
 * @param modifier Modifier element for styling.
 */
@Composable
fun ProductCardCampaignField(
    modifier: Modifier = Modifier,
    campaignDescription: String
) {

    // Starts at Top so multi-line text needs no second pass; remember keeps the value across the
    // recompositions that onTextLayout triggers.
    var rowVerticalAlignment by remember { mutableStateOf(Alignment.Top) }

    // Rebuilt on every composition: 13sp text on a 20sp line height.
    var textStyle = TextStyle(
        color = Black,
        fontSize = 13.sp,
        letterSpacing = 0.15.sp,
        lineHeight = 20.sp
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The offset comes after padding, so it moves the icon and text 1dp right and 1dp up
        // without changing the row's measured size.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = White, shape = RectangleShape)
                .padding(12.dp)
                .offset(x = 1.dp, y = (-1).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = rowVerticalAlignment
        ) {

            // Decorative icon with no content description. The -3dp offset follows the 20dp
            // sizing, so the visible gap to the text is the 3dp end padding plus the 3dp shift.
            Image(
                painter = painterResource(id = R.drawable.ic_promo_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 0.dp, top = 2.dp, end = 3.dp)
                    .size(20.dp)
                    .offset(x = -3.dp)
            )

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // For example, a description that fits on one line reports lineCount 1 and
                // switches the row to CenterVertically, while one that wraps to two lines keeps
                // Top.
                Regular400Text(
                    text = campaignDescription,
                    style = textStyle,
                    onTextLayout = {
                        // Center the icon against single-line text, otherwise align to top
                        if (it.lineCount == 1) {
                            rowVerticalAlignment = Alignment.CenterVertically
                        } else {
                            // Needed when the text later wraps, for example after a longer
                            // description arrives; without it the state would stay centered.
                            rowVerticalAlignment = Alignment.Top
                        }
                    }
                )

            }

        }

    }

}
