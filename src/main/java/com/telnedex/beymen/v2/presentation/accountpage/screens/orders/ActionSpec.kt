/*
 * Holds one action's drawable icon, label text and click callback.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import androidx.annotation.DrawableRes

data class ActionSpec(
    @DrawableRes val iconRes: Int,
    val text: String,
    val onClick: () -> Unit
)
