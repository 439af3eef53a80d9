/*
 * One tutorial step: the view to highlight, balloon texts and placement, and pixel insets for the
 * highlight.
 */
package com.example.tutorialtooltip.viewBinding

import android.view.View

data class TutorialStep(
    val targetView: View,
    val title: String = "",
    val description: String = "",
    val highlightPadding: Int = 8,
    val balloonPosition: BalloonPosition,
    val marginLeft: Int = 0,
    val marginTop: Int = 0,
    val marginRight: Int = 0,
    val marginBottom: Int = 0
)
