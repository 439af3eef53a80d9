/*
 * Provides a composable lambda for a Row that draws one underlined, upper-cased label taken from
 * the continue_editing string resource, in TextButtonColor.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.theme.TextButtonColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

val membershipInformationScreenLambda: @Composable RowScope.() -> Unit = {
    DemiBold600Text(
        text = stringResource(R.string.continue_editing).toUpperCaseTurkish(),
        color = TextButtonColor,
        fontSize = 13.sp,
        letterSpacing = 0.5.em,
        textDecoration = TextDecoration.Underline,
        lineHeight = 24.sp,
    )
}
