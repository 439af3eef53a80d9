/*
 * Holds the tutorial's observable state (the tooltip list, current index and visibility) as
 * Compose state, so overlays that read it recompose when it changes. show starts at the first
 * tooltip, and dismiss resets everything and fires both callbacks.
 */
package com.example.tutorialtooltip.compose

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class TutorialTooltipController(
    val onDismiss: (() -> Unit)? = null,
    val onShow: (() -> Unit)? = null,
    val onFinish: (() -> Unit)? = null
) {
    val visible = mutableStateOf(false)
    val tooltipsState = mutableStateOf(listOf<TooltipData>())
    val currentIndex = mutableIntStateOf(-1)
    /**
     * An empty list replaces the stored list but leaves visibility and index untouched and skips
     * onShow.
     */
    fun show(tooltips: List<TooltipData>) {
        this.tooltipsState.value = tooltips
        if (tooltips.isNotEmpty()) {
            currentIndex.intValue = 0
            visible.value = true
            onShow?.invoke()
        }
    }
    fun dismiss() {
        visible.value = false
        currentIndex.intValue = -1
        tooltipsState.value = emptyList()
        onFinish?.invoke()
        onDismiss?.invoke()
    }
    fun getCurrentTooltip(): TooltipData? {
        return if (currentIndex.intValue in 0 until tooltipsState.value.size) {
            tooltipsState.value[currentIndex.intValue]
        } else {
            null
        }
    }
    val tooltips: List<TooltipData> get() = tooltipsState.value
}
