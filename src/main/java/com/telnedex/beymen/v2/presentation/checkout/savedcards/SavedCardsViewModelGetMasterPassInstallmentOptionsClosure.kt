/*
 * Requests installment options for the saved cards and copies each successful result into the view
 * model's installment flow. It returns without requesting if either card list is null. Loading and
 * error results change nothing, so the flow keeps its previous value.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class SavedCardsViewModelGetMasterPassInstallmentOptionsClosure(
    private val cardNumbers: List<String>?,
    private val cardNames: List<String>?,
    private val viewModel: SavedCardsViewModel,
    private val isPickUp: Boolean?,
    private val isSinglePackage: Boolean?,
    private val isMultipleGiftPackage: Boolean?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val numbers: List<String> = cardNumbers ?: return
        val names: List<String> = cardNames ?: return
        // collectLatest cancels handling of an earlier emission once a newer one arrives.
        viewModel.paymentRepository.getMasterPassInstallmentOptions(
            numbers,
            names,
            isPickUp,
            isSinglePackage,
            isMultipleGiftPackage
        ).collectLatest { state ->
            when(state){
                is NetworkResult.OnLoading -> {
                }
                is NetworkResult.OnError -> {
                }
                is NetworkResult.OnSuccess -> {
                    viewModel._installmentState.update {
                        // A success with null data sets the list to null rather than keeping the
                        // old one.
                        it.copy(masterpassCard = state.data?.masterpassCard)
                    }
                }
            }
        }
    }
}
