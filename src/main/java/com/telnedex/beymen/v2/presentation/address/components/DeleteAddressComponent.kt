/*
 * Shows a confirmation panel for deleting an address, with a message, a full-width delete button
 * and an underlined cancel button. It holds no state: each button only calls one of the caller's
 * callbacks, so the caller decides what deleting or giving up does.
 */
package com.telnedex.beymen.v2.presentation.address.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.UnderlineButton
import com.telnedex.beymen.v2.presentation.ui.theme.textColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * isFavoriteAddress defaults to false, so callers that omit it get the plain delete message.
 */
@Composable
fun DeleteAddressComponent(
    isFavoriteAddress: Boolean = false,
    onDeleteAddress: () -> Unit,
    onGiveUpClick: () -> Unit,
) {

    // spacedBy(6.dp) puts 6dp between every pair of children, spacers included, so it adds to each
    // explicit Spacer's height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val infoText = if (isFavoriteAddress) stringResource(R.string.delete_favorite_address_text) else stringResource(R.string.delete_address_text)
        Medium500Text(
            text = infoText,
            lineHeight = 20.sp,
            fontSize = 15.sp,
            color = textColor
        )

        // With the 6dp spacing on both sides, the gap between the message and the delete button is
        // 6 + 12 + 6 = 24dp.
        Spacer(modifier = Modifier.height(12.dp))

        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            text = stringResource(R.string.address_delete),
            textStyle = TextStyle(
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                letterSpacing = 1.sp,
                lineHeight = 19.sp
            ),
            enabled = true,
            onClick = {
                onDeleteAddress()
            }
        )

        // This Spacer has zero size but still counts as a child, so the column's spacing leaves 6
        // + 0 + 6 = 12dp between the two buttons.
        Spacer(Modifier)

        UnderlineButton(
            text = stringResource(R.string.text_cancel).toUpperCaseTurkish(),
            onClick = onGiveUpClick
        )
    }
}
