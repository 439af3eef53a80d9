/*
 * Lays out a white, padded column with a tinted info icon, an optional centered title and message,
 * a full-width primary button and an optional tappable text with a divider under it. Callers
 * supply the texts and two click callbacks. A null title, message or second-button text drops that
 * block, and the primary button is always shown. The only state is the measured width of the
 * second-button text, held across recompositions so that the divider's width follows the text
 * after layout.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenDivider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.iconTint
import com.telnedex.beymen.v2.presentation.ui.theme.textColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * Plain and annotated information are independent, so when both are given they render one under
 * the other, plain first.
 */
@Composable
fun CampaignConditionsChangeSheet(
    title: String?,
    information: String?,
    annotatedInformation: AnnotatedString? = null,
    firstButtonText: String? = null,
    secondButtonText: String? = null,
    firstButtonOnClick: () -> Unit = {},
    secondButtonOnClick: () -> Unit = {}
) {
    // Captured during composition because the onGloballyPositioned callback below is not a
    // composable scope and needs the density to turn pixels into dp.
    val density = LocalDensity.current
    // Starts at 0.dp, so on the first frame the divider is only 8.dp wide. Once the text is laid
    // out, the callback stores its real width and the new value triggers a recomposition that
    // widens the divider.
    var secondButtonWidth by remember { mutableStateOf(0.dp) }
    // Padding comes before background in the chain, so the 17/16 dp margin stays outside the white
    // area.
    Column(modifier = Modifier
        .padding(horizontal = 17.dp, vertical = 16.dp)
        .fillMaxWidth()
        .background(
            color = Color.White,
            shape = RectangleShape
        ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_treasure_gift_card),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 17.dp)
                .size(40.dp),
            colorFilter = ColorFilter.tint(iconTint)
        )
        // The spacer sits inside the check, so a null title leaves no extra 12.dp gap above the
        // message.
        if (title != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Medium500Text(
                text = title,
                color = textColor,
                fontSize = 16.sp,
                letterSpacing = 0.3.sp,
                textAlign = TextAlign.Center
            )
        }
        if (information != null) {
            Spacer(modifier = Modifier.height(5.dp))
            Regular400Text(
                text = information,
                modifier = Modifier.padding(horizontal = 2.dp),
                color = textColor,
                fontSize = 15.sp,
                letterSpacing = 0.27.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        }
        // Unlike the plain information, this block is also skipped when the annotated text is
        // empty, not only when it is null.
        annotatedInformation?.let {
            if (it.text.isNotEmpty()) {
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(
                        Font(R.font.ttnorms_regular)
                    ),
                    letterSpacing = 0.27.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            }
        }
        Spacer(modifier = Modifier.height(17.dp))
        // Always enabled and always rendered, even when firstButtonText is null; a tap calls
        // firstButtonOnClick.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(49.dp),
            text = firstButtonText.toUpperCaseTurkish(),
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(
                    Font(R.font.ttnorms_demibold)
                ),
                letterSpacing = 1.4.sp
            ),
            enabled = true,
            onClick = firstButtonOnClick
        )
        Spacer(modifier = Modifier.height(17.dp))
        // The whole inner column is clickable, so a tap on either the text or the divider fires
        // secondButtonOnClick.
        secondButtonText?.let {
            Column(
                modifier = Modifier.clickable {
                    secondButtonOnClick()
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = secondButtonText,
                    modifier = Modifier.onGloballyPositioned {
                        // size.width is in pixels. For example, 120 px at a density of 2 gives
                        // 60.dp, and the divider then becomes 68.dp wide.
                        secondButtonWidth = with(density) { it.size.width.toDp() }
                    },
                    style = TextStyle(
                        color = textColor,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(
                            Font(R.font.ttnorms_medium)
                        ),
                        letterSpacing = 0.7.sp,
                        lineHeight = 24.sp
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The extra 8.dp makes the line a little wider than the measured text.
                BeymenDivider(
                    modifier = Modifier.width(secondButtonWidth + 8.dp),
                    color = textColor
                )
            }
        }
        // This bottom gap is added whether or not the second text is shown, so the sheet always
        // ends 12.dp below its last element.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
