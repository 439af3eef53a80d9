/*
 * Lays out a centred column with a question text, then a full-width delete button, then an
 * underlined cancel link below it. The composable holds no state of its own. Both callbacks are
 * passed straight to the button and the link, so the caller decides what deleting and giving up
 * do, including closing the dialog.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * Confirmation content shown before the selected favourite items are deleted.
 */

@Composable
fun EditDialogScreen(
    countOfSelectedItems: Int?,
    onClickGiveUp: () -> Unit,
    onClickDelete: () -> Unit
) {


    // The two values give 16 dp horizontal and 32 dp vertical padding.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(16.dp, 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The question asks whether the user is sure about deleting the selected products. Long
        // text is cut with an ellipsis.
        Medium500Text(
            text = "Seçtiğiniz ürünleri silmek istediğinizden emin misiniz?",
            modifier = Modifier
                .fillMaxWidth(1f),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight(500),
                lineHeight = 20.sp
            )
        )

        // The inner column groups the two actions so that they are centred under the question.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The count is written straight into the label, so 3 gives "3 ÜRÜNÜ SİL" and null
            // gives "null ÜRÜNÜ SİL". The button has 16 dp padding at the top and sides, 8 dp
            // below, and is 45 dp tall.
            BeymenButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(16.dp, 16.dp, 16.dp, 8.dp)
                    .height(45.dp),
                enabled = true,
                onClick = onClickDelete,
                text = "$countOfSelectedItems ÜRÜNÜ SİL",
            )

            // The clickable modifier comes before the padding, so the 16 dp gap above the text
            // also responds to taps.
            DemiBold600Text(
                text = "VAZGEÇ",
                fontSize = 15.sp,
                lineHeight = 20.sp,
                modifier = Modifier
                    .clickable { onClickGiveUp() }
                    .padding(top = 16.dp),
                color = textColor,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}
