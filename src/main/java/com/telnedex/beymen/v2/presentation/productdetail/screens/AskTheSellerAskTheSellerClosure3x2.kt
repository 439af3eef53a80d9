/*
 * Suspend callback that hides the given bottom sheet; the passed scope goes unused.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

class AskTheSellerAskTheSellerClosure3x2(
    private val bottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the sheet's hide animation ends.
        bottomSheetState.hide()
    }
}
