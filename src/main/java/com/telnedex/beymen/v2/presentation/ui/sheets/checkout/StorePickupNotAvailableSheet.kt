/*
 * Bottom-sheet body telling the user that store pickup cannot be used and offering delivery to an
 * address instead. A single centered column stacks a tinted info icon, a fixed title, the caller's
 * warning text and one full-width button. The spacers between them set the vertical rhythm. The
 * sheet keeps no state, and its one action goes straight to the caller's onClick.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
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
import com.telnedex.beymen.v2.presentation.ui.theme.InfoIconTint
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * Stateless: what it shows depends only on warningText and the string resources, and dismissal or
 * navigation is left to onClick.
 */
@Composable
fun StorePickupNotAvailableSheet(
    warningText: String?,
    onClick: () -> Unit,
) {
    // Padding comes before background, so the white rectangle sits inside the 17 dp side and 16 dp
    // vertical insets, not under them.
    Column(
        modifier = Modifier
            .padding(horizontal = 17.dp, vertical = 16.dp)
            .fillMaxWidth()
            .background(Color.White, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 40 dp icon with an empty content description, drawn in InfoIconTint whatever the
        // drawable's own colors are.
        Image(
            painter = painterResource(R.drawable.ic_info_treasure_gift_card),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 17.dp)
                .size(40.dp),
            colorFilter = ColorFilter.tint(InfoIconTint)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Medium500Text(
            text = stringResource(R.string.delivery_method_selection),
            fontSize = 16.sp,
            color = PrimaryTextColor,
            textAlign = TextAlign.Center,
            letterSpacing = 0.3.sp,
        )
        Spacer(modifier = Modifier.height(5.dp))
        // A null warningText becomes an empty string, so the text slot and the spacers around it
        // still lay out.
        Regular400Text(
            text = warningText ?: "",
            modifier = Modifier
                .padding(horizontal = 2.dp),
            fontSize = 15.sp,
            color = PrimaryTextColor,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
            letterSpacing = 0.27.sp
        )
        Spacer(modifier = Modifier.height(17.dp))
        // Label passes through toUpperCaseTurkish before display. The button is always enabled and
        // 49 dp tall, and its tap calls onClick directly, with no check of its own.
        BeymenButton(
            text = stringResource(R.string.proceed_with_delivery_to_address).toUpperCaseTurkish(),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(49.dp),
            textStyle = TextStyle(
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                fontSize = 16.sp,
                letterSpacing = 1.4.sp,
            ),
            enabled = true
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
