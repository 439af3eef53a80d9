/*
 * Back action: above index 0 it steps back one, such as from 2 to 1, and sets controller.visible
 * to true; at 0 it does nothing.
 */
package com.example.tutorialtooltip.compose

internal class ToolTipBalloonTooltipBubbleClosure1x2x2x1x2x2x1x1(private val controller: TutorialTooltipController) :
    Function0<Unit> {
    override operator fun invoke() {
        if (controller.currentIndex.intValue > 0) {
            controller.currentIndex.intValue -= 1
            controller.visible.value = true
        }
    }
}
