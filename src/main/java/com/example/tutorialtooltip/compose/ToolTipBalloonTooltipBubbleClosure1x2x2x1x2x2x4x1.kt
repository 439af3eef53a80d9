/*
 * Continue action: below the last index it advances by one, such as from 1 to 2 of three; on the
 * last index, or with an empty list, it calls controller.dismiss().
 */
package com.example.tutorialtooltip.compose

internal class ToolTipBalloonTooltipBubbleClosure1x2x2x1x2x2x4x1(private val controller: TutorialTooltipController) :
    Function0<Unit> {
    override operator fun invoke() {
        if (controller.currentIndex.intValue < controller.tooltips.size - 1) {
            controller.currentIndex.intValue += 1
        } else {
            controller.dismiss()
        }
    }
}
