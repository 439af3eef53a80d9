/*
 * Draws two small status visuals for seller question cards: a rounded badge that labels a
 * SellerStatus, and a round dot indicator. The badge derives its background, label and text color
 * from separate when expressions over the same enum value, so the three mappings must stay in
 * step. The dot is independent of the enum and takes its fill only from the isSeen flag.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.ActiveIndicatorColor
import com.telnedex.beymen.v2.presentation.ui.theme.AnsweredBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.AnsweredTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.RejectedBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.RejectedTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.WaitingAnswerBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.WaitingAnswerTextColor

@Composable
fun AnswerStatusComponent(
    status: SellerStatus,
) {

    // Every when here lists all SellerStatus values with no else branch, so adding a constant
    // stops compilation until each mapping handles it.
    val containerColor = when (status) {
        SellerStatus.ANSWERED -> AnsweredBackgroundColor
        SellerStatus.WAITING_ANSWER -> WaitingAnswerBackgroundColor
        SellerStatus.REJECTED -> RejectedBackgroundColor
    }

    // Zero elevation keeps the badge flat, so only the rounded background color marks its bounds.
    Card(
        shape = RoundedCornerShape(4.dp),
        elevation = 0.dp,
        backgroundColor = containerColor,
    ) {
        // The padding sits on the text inside the card, so the badge grows 4.dp on each side
        // horizontally and 2.dp vertically around the label.
        val textPadding = Modifier.padding(horizontal = 4.dp, vertical = 2.dp)

        val text = when (status) {
            SellerStatus.ANSWERED -> stringResource(R.string.answered)
            SellerStatus.WAITING_ANSWER -> stringResource(R.string.waiting_for_answer)
            SellerStatus.REJECTED -> "Reddedildi"
        }

        val fontSize = 10.sp

        val textColor = when (status) {
            SellerStatus.ANSWERED -> AnsweredTextColor
            SellerStatus.WAITING_ANSWER -> WaitingAnswerTextColor
            SellerStatus.REJECTED -> RejectedTextColor
        }

        // A 14.sp line height with 10.sp text leaves 4.sp of leading, which keeps the badge height
        // steady.
        Medium500Text(
            text = text,
            fontSize = fontSize,
            color = textColor,
            modifier = textPadding,
            lineHeight = 14.sp
        )
    }
}


@Composable
fun QuestionActiveComponent(modifier: Modifier = Modifier, size: Int = 8, isSeen: Boolean = false) {

    // A seen dot uses ActiveIndicatorColor, while an unseen dot reuses the answered text color.
    val backgroundColor = if (isSeen) {
        ActiveIndicatorColor
    } else {
        AnsweredTextColor
    }

    // The size is taken in dp, so the default 8 gives an 8.dp circle; clip comes before background
    // so the rectangular fill is cut to a circle, and swapping them would draw a square.
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(color = backgroundColor, shape = RectangleShape)
    )
}
