package com.example.tutorialtooltip.compose

/**
 * Four paddings and a radius as Ints, each defaulting to 8.
 */
data class HighlightConfig(
    val paddingTop: Int = 8,
    val paddingBottom: Int = 8,
    val paddingStart: Int = 8,
    val paddingEnd: Int = 8,
    val radius: Int = 8
)
