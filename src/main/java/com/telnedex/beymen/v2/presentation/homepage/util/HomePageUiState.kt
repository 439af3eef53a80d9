/*
 * Holds the home page's screen state as one immutable value: loading, logout, tutorial, error and
 * tooltip data.
 */
package com.telnedex.beymen.v2.presentation.homepage.util

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.example.tutorialtooltip.compose.TooltipData
import com.telnedex.beymen.model.responses.sfSettings.Tutorials

/**
 * isShowTutorial and isActive are nullable, giving each an unset state besides true and false.
 */
data class HomePageUiState(
    val isLoading: Boolean = false,
    val isForceLogout: Boolean = false,
    val isShowTutorial: Boolean? = false,
    val tutorials: Tutorials? = null,
    val errorMessage: String? = null,
    val tooltipData: List<TooltipData> = emptyList(),
    val targetPositions: Map<String, Pair<IntOffset, IntSize>> = emptyMap(),
    val isActive: Boolean? = null
)
