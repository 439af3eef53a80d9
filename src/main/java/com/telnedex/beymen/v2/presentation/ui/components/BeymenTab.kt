package com.telnedex.beymen.v2.presentation.ui.components

/** One tab of a tab row: its label and the id it stands for. */
data class BeymenTab(val text: String, val id: Int)
