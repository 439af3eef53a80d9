/*
 * Holds the saved-cards screen state: installment options per saved MasterPass card, and the
 * MasterPass data taken directly from the manager's state. Deleting a card goes through the
 * manager and drops the installment row at the same position. Fetching installments launches a
 * separate closure in viewModelScope, which writes into the same flow.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.MasterPassCardsInstallmentModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterPassData
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterPassManagerV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SavedCardsViewModel @Inject constructor(
    val paymentRepository: PaymentOptionsRepositoryImpl,
    val masterPassManager: MasterPassManagerV2,
    val clientPreferences: ClientPreferences
) : ViewModel() {

    /**
     * This is public, not private, because the fetch closure is a separate class and must write
     * fetched results into it.
     */
    val _installmentState: MutableStateFlow<MasterPassCardsInstallmentModel> =
        MutableStateFlow(MasterPassCardsInstallmentModel())
    val installmentOptions: StateFlow<MasterPassCardsInstallmentModel> = _installmentState.asStateFlow()
    val masterPassData: StateFlow<MasterPassData> = masterPassManager.state

    /**
     * index must be the card's position in the installment list. For example, deleting index 1
     * from [a, b, c] leaves [a, c]. An out-of-range index removes nothing, and a null list stays
     * null.
     */
    fun deleteCard(cardName: String, index: Int) {
        masterPassManager.deleteCard(cardName)
        // The card's installments leave the per-row list with it, so the rows below it keep their own
        _installmentState.update { it.copy(masterpassCard = it.masterpassCard?.filterIndexedTo(ArrayList()) { i, _ -> i != index }) }
    }

    fun getMasterPassInstallmentOptions(
        cardNumbers: List<String>?,
        cardNames: List<String>?,
        isPickUp: Boolean?,
        isSinglePackage: Boolean?,
        isMultipleGiftPackage: Boolean?
    ) {
        viewModelScope.launch(
            block = SavedCardsViewModelGetMasterPassInstallmentOptionsClosure(cardNumbers, cardNames, this, isPickUp, isSinglePackage, isMultipleGiftPackage)
        )
    }
}
