package com.example.tutorialtooltip.compose

/**
 * One tutorial step: description is HTML for htmlToAnnotatedString, and a title left empty is
 * hidden.
 */
data class TooltipData(
    val id: Int,
    val title: String = "",
    val description: String,
    val targetKey: String,
    val position: TooltipPosition,
    val highlightConfig: HighlightConfig
)
