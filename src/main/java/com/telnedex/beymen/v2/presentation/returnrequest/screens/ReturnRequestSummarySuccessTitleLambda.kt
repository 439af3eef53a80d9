/*
 * Holds one shared composable lazy-list item for the summary's success title. It draws a
 * full-width column on BackgroundColor, showing the returnable_success_title string, followed by a
 * Divider. The lambda is created once in the companion, so every caller reuses the same instance.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.TextColor

internal class ReturnRequestSummarySuccessTitleLambda {

    companion object {
        /**
         * The background is applied before the padding, so its color also fills the 16 dp inset,
         * which applies on all four sides.
         */
        val successTitleLambdaHolder: @Composable LazyItemScope.() -> Unit = {
            Column(
                modifier = Modifier.fillMaxWidth().background(BackgroundColor, RectangleShape).padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is drawn in TextColor at 15 sp with a 24 sp line height, and it is
                // aligned to the start by Alignment.Start.
                Medium500Text(
                    text = stringResource(R.string.returnable_success_title),
                    color = TextColor,
                    fontSize = 15.sp,
                    lineHeight = 24.sp
                )
            }
            // Drawn after the column, so the divider is outside the padded background.
            Divider()
        }
    }
}
