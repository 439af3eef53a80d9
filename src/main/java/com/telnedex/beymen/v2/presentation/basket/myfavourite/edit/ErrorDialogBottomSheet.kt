/*
 * Renders an error panel as a centered column: a warning icon, a title from string resources, a
 * message, a full-width retry button and an underlined back link. The message is taken from the
 * caller, with fixed built-in text used when it is null. The composable holds no state of its own,
 * and each action just calls the matching callback, so what retrying or going back does is left to
 * the caller.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.black
import com.telnedex.beymen.v2.presentation.ui.theme.warningIconColor

@Composable
fun ErrorDialogBottomSheet(eventMessage: String? = null, onClickTryAgain: () -> Unit, onClickTurnBack: () -> Unit) {

    // Only null triggers the built-in text; an empty string is passed through and shows an empty
    // message line.
    val dialogMessage = eventMessage
        ?: "Sistemsel bir hata nedeniyle işleminizi gerçekleştiremedik. Lütfen tekrar deneyiniz."

    // spacedBy(6.dp) puts 6 dp between every pair of children, so each Spacer below adds to that
    // gap; for example, the 12 dp Spacer makes 6 + 12 + 6 = 24 dp between the message and the
    // button.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // With the 6 dp spacedBy gap after it, the icon sits 12 dp below the padded top edge.
        Spacer(Modifier.height(6.dp))

        // A null contentDescription means accessibility services give the icon no label.
        Icon(
            painter = painterResource(id = R.drawable.ic_warning_sheet),
            contentDescription = null,
            tint = warningIconColor
        )

        DemiBold600Text(
            text = stringResource(id = R.string.operation_failed_to_complete),
            color = black,
            fontSize = 15.sp,
            lineHeight = 20.sp,
        )

        Regular400Text(
            text = dialogMessage,
            color = black,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The button label and font are fixed here rather than taken from resources; each click
        // calls onClickTryAgain.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(48.dp),
            onClick = { onClickTryAgain() },
            text = "TEKRAR DENE",
            textStyle = TextStyle(
                fontSize = 15.sp,
                lineHeight = 20.sp,
                letterSpacing = 1.5.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold))
            )
        )

        // clickable is applied before padding, so the 16 dp top padding is part of the tappable
        // area.
        Medium500Text(
            text = "GERİ DÖN",
            modifier = Modifier
                .clickable { onClickTurnBack() }
                .padding(top = 16.dp),
            color = black,
            fontSize = 15.sp,
            textDecoration = TextDecoration.Underline,
            lineHeight = 20.sp
        )

        // Together with the 6 dp spacedBy gap, this leaves 10 dp below the link, inside the 16 dp
        // column padding.
        Spacer(Modifier.height(4.dp))
    }

}
