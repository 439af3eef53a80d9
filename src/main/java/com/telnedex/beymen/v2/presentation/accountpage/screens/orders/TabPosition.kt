package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

/** A laid-out tab of the orders tab row: its left edge and width within the row, in pixels. */
data class TabPosition(val left: Float, val width: Float)
