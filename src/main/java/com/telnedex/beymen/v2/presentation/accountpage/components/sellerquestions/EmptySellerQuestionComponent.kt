/*
 * Renders the empty state for the seller-questions list as a centered column: an icon, a title, an
 * explanatory text and a full-width button that passes its click straight to onStartShoppingClick.
 * It keeps no state of its own. Every vertical gap comes from the column spacing plus the spacers
 * placed between its children.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

@Composable
fun EmptySellerQuestionComponent(
    modifier: Modifier = Modifier,
    onStartShoppingClick: () -> Unit
) {
    // spacedBy inserts 10dp between every pair of children, spacers included, so each Spacer adds
    // its own height on top of two such gaps.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Image(
            modifier = Modifier.size(52.dp),
            painter = painterResource(R.drawable.ic_empty_ask_seller),
            contentDescription = null
        )

        // This spacer has no size but still counts as a child, so the gap between the icon and the
        // title becomes 10 + 0 + 10 = 20dp instead of 10dp.
        Spacer(modifier = Modifier)

        Medium500Text(
            text = stringResource(R.string.no_questions_yet),
            color = PrimaryTextColor,
            fontSize = 15.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.7.sp
        )

        Regular400Text(
            text = stringResource(R.string.empty_seller_questions_text),
            color = PrimaryTextColor,
            fontSize = 13.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )

        // With the column spacing on both sides, the space above the button is 10 + 8 + 10 = 28dp.
        Spacer(modifier = Modifier.height(8.dp))

        // enabled is fixed to true, so the button can always be pressed here.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            text = stringResource(R.string.go_to_shopping),
            textStyle = TextStyle(
                fontSize = 15.sp,
                lineHeight = 20.sp,
                letterSpacing = 1.4.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold))
            ),
            enabled = true,
            onClick = onStartShoppingClick
        )
    }
}
