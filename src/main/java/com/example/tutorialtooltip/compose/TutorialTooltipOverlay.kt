/*
 * Renders the controller's current tooltip as a full-screen layer: the dimming highlight with the
 * bubble above it. Both are placed from the target's pixel offset and size, looked up by the
 * tooltip's target key. The layer appears only while the controller is visible, has a valid
 * current tooltip and finds that key in targetPositions; otherwise it emits nothing.
 */
package com.example.tutorialtooltip.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex

@Composable
fun TutorialTooltipOverlay(
    controller: TutorialTooltipController,
    useBrandStyle: Boolean = true,
    targetPositions: Map<String, Pair<IntOffset, IntSize>>,
    modifier: Modifier = Modifier
) {
    if (!controller.visible.value) return
    
    val currentTooltip = controller.getCurrentTooltip() ?: return
    val targetPosition = targetPositions[currentTooltip.targetKey] ?: return
    
    // Remembered so the same source survives recomposition. Passing it with indication null makes
    // the background clickable with no ripple or other visual feedback, while the full-size box
    // still takes taps meant for content below.
    val interactionSource = remember { MutableInteractionSource() }
    
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    if (controller.tooltips.size <= 1) {
                        // A background tap closes the tutorial only when the list holds zero or
                        // one tooltip. With more, the tap is consumed and nothing changes here.
                        controller.dismiss()
                    }
                    // If there are multiple tooltips, don't dismiss on click
                }
            )
            .zIndex(1000f)
    ) {
        // Draw the highlight overlay
        TooltipHighlightOverlay(
            offset = targetPosition.first,
            size = targetPosition.second,
            highlightConfig = currentTooltip.highlightConfig,
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f)
        )
        
        // Draw the tooltip bubble
        TooltipBubble(
            tooltip = currentTooltip,
            targetOffset = targetPosition.first,
            targetSize = targetPosition.second,
            controller = controller,
            modifier = Modifier
                .fillMaxSize()
                .zIndex(2f),
            isBeymen = useBrandStyle
        )
    }
}
