/*
 * Suspending block that opens the bottom sheet; its CoroutineScope parameter matches the block
 * that CoroutineScope.launch accepts.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class AskTheSellerSuccessAskTheSellerSuccessClosure2x1x3(
    private val bottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the show animation ends or is cancelled.
        bottomSheetState.show()
    }
}
