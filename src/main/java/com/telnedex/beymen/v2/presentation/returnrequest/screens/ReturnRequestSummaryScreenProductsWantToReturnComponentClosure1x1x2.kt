/*
 * Draws one lazy-list item: a full-width bordered button that runs the supplied callback to let
 * the user update the product selection, then a 16 dp gap and a divider. The class captures the
 * callback when it is built, and the list calls invoke with its item scope each time it composes
 * the item; the scope is not used here.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenDivider
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * Holds the click handler so every composition of this item wires the button to the same callback
 * that the caller supplied.
 */
internal class ReturnRequestSummaryScreenProductsWantToReturnComponentClosure1x1x2(
    private val onUpdateProductSelectionClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The column is filled with the theme background colour and square corners behind the
        // button, gap and divider.
        Column(
            modifier = Modifier.background(color = backgroundColor, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Height 48 dp comes before the horizontal padding, so the 16 dp insets sit inside the
            // 48 dp box instead of widening it; the button is always enabled.
            BorderedBeymenButton(
                modifier = Modifier.fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.update_product_selection),
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                    letterSpacing = 1.sp
                ),
                onClick = onUpdateProductSelectionClick,
                enabled = true,
            )
            // Keeps a 16 dp gap between the button and the divider below it.
            Spacer(
                modifier = Modifier.height(16.dp),
            )
            BeymenDivider()
        }
    }
}
