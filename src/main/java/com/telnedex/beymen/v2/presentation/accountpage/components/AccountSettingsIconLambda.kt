/*
 * Supplies the account-settings icon as a stored composable lambda, so callers can pass it
 * wherever a `@Composable () -> Unit` slot is expected.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telnedex.beymen.R

/**
 * Because the tint is `Color.Unspecified`, the drawable keeps its own colours. The null
 * description means accessibility services skip the icon.
 */
val accountSettingsIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_account_settings),
        contentDescription = null,
        modifier = Modifier,
        tint = Color.Unspecified
    )
}
