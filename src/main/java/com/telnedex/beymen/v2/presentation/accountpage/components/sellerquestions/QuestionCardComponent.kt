/*
 * Draws one row of the seller-questions list for a single question, followed by a divider. The row
 * shows a seen indicator, the product image, the brand and product names, an answer-status badge
 * and a status line, and a tap anywhere on it calls onClick. sellerStatus drives three things:
 * whether the image is shown in greyscale, which status label appears, and which timestamp (answer
 * time or send date) goes into the status line. Nullable text inputs are shown as empty strings.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.TertiaryTextColor

@Composable
fun QuestionCardComponent(
    imageUrl: String?,
    brandName: String?,
    productName: String?,
    dateOfSendQuestion: String?,
    isSeen: Boolean,
    sellerStatus: SellerStatus,
    answerTime: String?,
    onClick: () -> Unit
) {
    var isSeen = isSeen
    // Padding is applied after clickable, so the ripple and the click target cover the padded area
    // as well as the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable {
                isSeen = true
                onClick()
            }
            .padding(start = 8.dp, top = 18.dp, end = 24.dp, bottom = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The 8dp top padding places the indicator lower than the rest of the top-aligned row
        // content.
        QuestionActiveComponent(
            modifier = Modifier.padding(top = 8.dp),
            isSeen = isSeen
        )
        // FillBounds stretches the image to exactly 56 by 82dp, ignoring its aspect ratio, and the
        // placeholder is shown while it loads.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .width(56.dp)
                .height(82.dp),
            placeholder = painterResource(R.drawable.beymen_home_placeholder),
            contentScale = ContentScale.FillBounds,
            // Show the product image in greyscale unless the question was answered
            colorFilter = if (sellerStatus != SellerStatus.ANSWERED) {
                ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
            } else {
                null
            }
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            // orEmpty turns a null brand or product name into an empty line, so the text is still
            // laid out.
            Medium500Text(
                text = brandName.orEmpty(),
                color = PrimaryTextColor,
                fontSize = 13.sp,
                lineHeight = 16.sp
            )

            Regular400Text(
                text = productName.orEmpty(),
                color = SecondaryTextColor,
                fontSize = 12.sp,
                lineHeight = 15.sp,
            )

            Spacer(modifier = Modifier.height(3.dp))

            AnswerStatusComponent(status = sellerStatus)

            Spacer(modifier = Modifier.height(3.dp))

            // Each status gets its own label; for example, WAITING_ANSWER shows the transmitted
            // label and REJECTED shows the rejected one.
            val status = when (sellerStatus) {
                SellerStatus.ANSWERED -> stringResource(R.string.status_answered)
                SellerStatus.WAITING_ANSWER -> stringResource(R.string.status_transmitted)
                SellerStatus.REJECTED -> stringResource(R.string.status_rejected)
            }

            // A waiting question has no answer yet, so its send date is shown, while answered and
            // rejected questions show answerTime.
            val time: String? = when (sellerStatus) {
                SellerStatus.ANSWERED -> answerTime
                SellerStatus.WAITING_ANSWER -> dateOfSendQuestion
                SellerStatus.REJECTED -> answerTime
            }

            // The format string receives the time as its first argument and the status label as
            // its second. A null time is passed as an empty string, so the format call always gets
            // both values.
            Regular400Text(
                text = stringResource(R.string.date_of_question_submitted, (time
                    ?: ""), status),
                color = TertiaryTextColor,
                fontSize = 11.sp,
                lineHeight = 14.sp
            )
        }

        // weight(1f) gives the box all the width left after the fixed-size children. CenterEnd
        // pins the arrow to the row's right edge, centered vertically, unlike the top-aligned
        // content before it.
        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.CenterEnd
        ) {
            Icon(
                modifier = Modifier.size(20.dp),
                painter = painterResource(R.drawable.ic_prev_small),
                contentDescription = null,
                tint = PrimaryTextColor
            )
        }
    }
    // The divider is emitted after the Row rather than inside it, so it becomes the next child of
    // whatever layout calls this composable.
    Divider(
        color = DividerColor
    )
}
