/*
 * Finish action: always calls controller.dismiss(), whatever currentIndex is.
 */
package com.example.tutorialtooltip.compose

internal class ToolTipBalloonTooltipBubbleClosure1x2x2x1x2x2x3x1(private val controller: TutorialTooltipController) :
    Function0<Unit> {
    override operator fun invoke() {
        controller.dismiss()
    }
}
