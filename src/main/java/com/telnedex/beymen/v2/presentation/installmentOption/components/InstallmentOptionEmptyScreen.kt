/*
 * Fills all the space it is given with a white panel that shows a card icon and, 16 dp below it,
 * one message, both centred horizontally 40 dp from the top. The caller's modifier comes first in
 * the chain, so the size, background and top padding set here are applied after it.
 */
package com.telnedex.beymen.v2.presentation.installmentOption.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text

@Composable
fun InstallmentOptionEmptyScreen(
    modifier: Modifier = Modifier,
    errorMessage: String? = null
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = Color.White,
                shape = RectangleShape
            )
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_card_shape),
            contentDescription = null
        )

        // A Spacer with no size of its own takes its 16 dp height from this top padding.
        Spacer(modifier = Modifier.padding(top = 16.dp))

        // Only null selects the installment_not_found resource, so an empty string passed in is
        // shown as given.
        val message = errorMessage ?: stringResource(R.string.installment_not_found)
        Medium500Text(
            text = message,
            fontSize = 16.sp
        )
    }
}
