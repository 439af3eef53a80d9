/*
 * Renders a full-width notice block for when products cannot be shown: an error icon, a bold
 * heading, an explanatory line and a back button, stacked and centred on the primary background
 * colour. The only input is onBackClick, which goes straight to the button's onClick. The
 * composable keeps no state of its own, so the caller decides what going back does. All text comes
 * from string resources, so the wording follows the app's locale.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorPrimaryBg
import com.telnedex.beymen.v2.presentation.ui.theme.ColorPrimaryText
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

@Composable
fun ProductsNotAvailableSection(
    onBackClick: () -> Unit
) {
    // Padding comes before background in the modifier chain, so the 8dp top gap sits outside the
    // coloured area and shows the parent behind it.
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .background(color = ColorPrimaryBg, shape = RectangleShape)
    ) {
        // The 16dp padding here is inside the background, so it insets the content from the
        // coloured edges. Horizontal centring applies to every child in the column.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Gaps between items are fixed: 7dp above the icon, 23dp after it, 8dp between the two
            // texts and 23dp before the button.
            Spacer(modifier = Modifier.height(7.dp))
            // Color.Unspecified turns off tinting, so the drawable keeps its own colours. A null
            // contentDescription marks the icon as decorative for accessibility services.
            Icon(
                modifier = Modifier.size(38.dp),
                painter = painterResource(id = R.drawable.ic_popup_error),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(23.dp))
            Medium500Text(
                text = stringResource(id = R.string.error_products_not_displayed),
                color = ColorPrimaryText,
                textAlign = TextAlign.Center,
                fontSize = 15.sp,
                lineHeight = 20.sp,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The extra 5dp on each side makes the body text 10dp narrower than the heading, so
            // longer messages wrap a little earlier.
            Regular400Text(
                modifier = Modifier.padding(horizontal = 5.dp),
                text = stringResource(id = R.string.error_style_products_access),
                color = ColorPrimaryText,
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
            Spacer(modifier = Modifier.height(23.dp))
            // The button fills the full width inside the 16dp column padding at a fixed 52dp
            // height; the label shows in capitals.
            BeymenButton(
                modifier = Modifier
                    .height(52.dp)
                    .fillMaxWidth(1f),
                text = stringResource(id = R.string.btn_turn_back).toUpperCaseTurkish(),
                textStyle = TextStyle(
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                    letterSpacing = 1.sp,
                ),
                onClick = onBackClick
            )
        }
    }
}
