/*
 * Provides two shared lazy-list item lambdas for the cancellation summary screen: an 8 dp spacer
 * for gaps between items, and a header item. The header draws a full-width, start-aligned column
 * with 16 dp padding on every side, on the theme background, holding the title text. A divider
 * follows the column. The divider sits outside the column, so it gets neither the column's padding
 * nor its background.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * Both lambdas are vals in an object, so each is built once and reused wherever the summary list
 * places it.
 */
internal object ComposableSingletonsOrderCancellationSummaryScreenKt {
    // Vertical gap between list items
    val lambda_order_cancellation_summary_spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    // Title block followed by a divider
    val lambda_summary_screen_content: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, RectangleShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is 15 sp with a 24 sp line height. It starts at the left edge inside the
            // padding because the column uses Alignment.Start.
            Medium500Text(
                text = stringResource(R.string.easy_return_success_title),
                color = textColor,
                fontSize = 15.sp,
                lineHeight = 24.sp
            )
        }
        Divider()
    }

}
