/*
 * Supplies the order-tracking icon as a reusable composable lambda.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.telnedex.beymen.R

/**
 * `Color.Unspecified` keeps the drawable's own colours. The null description hides the icon from
 * accessibility services.
 */
val orderTrackingIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_order_tracking),
        contentDescription = null,
        modifier = Modifier,
        tint = Color.Unspecified)
}
