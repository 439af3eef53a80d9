package com.telnedex.beymen.v2.presentation.accountpage

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.update

/**
 * Records where a tooltip target sits on screen, so the tutorial can point at it.
 */
internal class AccountScreenAccountScreenClosure7x4x2x5x1(
    private val viewModel: AccountViewModel
) : (String, IntOffset, IntSize) -> Unit {
    override fun invoke(key: String, offset: IntOffset, size: IntSize) {
        viewModel.mutableState.update { it.copy(targetPositions = it.targetPositions + (key to (offset to size))) }
    }
}
