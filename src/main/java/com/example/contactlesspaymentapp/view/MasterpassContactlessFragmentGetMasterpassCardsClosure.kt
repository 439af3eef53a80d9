/*
 * Receives Masterpass card results. On success it fills the fragment's card list and spinner
 * labels, records the selected card's index, and starts an installment lookup for the cards on a
 * new IO scope stored on the fragment. On failure it shows an error toast on the UI thread.
 */
package com.example.contactlesspaymentapp.view

import pelriren.masterpass.data.MasterPassCard
import com.example.contactlesspaymentapp.utils.MasterpassGetCardsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MasterpassContactlessFragmentGetMasterpassCardsClosure(val fragment: MasterpassContactlessFragment) :
    MasterpassGetCardsCallback {

    override fun onCardsLoaded(cards: ArrayList<MasterPassCard>) {
        fragment.registeredCards = cards
        fragment.cardSpinnerItems.clear()
        fragment.installmentLists.clear()
        // The index starts at the first card and moves to any card whose uniqueId matches
        // selectedCard. For example, if the third card matches, the index ends at 2. Null cards
        // get no label.
        fragment.registeredCards?.forEachIndexed { index, card ->
            if (index == 0) {
                fragment.selectedCardIndex = index
            }
            card?.also {
                val cardForList = "${card.name} - ${card.maskedCardNumber}"
                fragment.cardSpinnerItems.add(cardForList)
                if (card.uniqueId == fragment.selectedCard.uniqueId) fragment.selectedCardIndex = index
            }
        }
        val localRegisteredCards = fragment.registeredCards
        val job = SupervisorJob()
        fragment.job = job
        val scope = CoroutineScope(Dispatchers.IO + job)
        // This must be set before the launch, because getInstallmentFromService does nothing while
        // the fragment's coroutineScope is null.
        fragment.coroutineScope = scope
        scope.launch {
            fragment.getInstallmentFromService(this, localRegisteredCards)
        }
    }

    override fun onError() {
        fragment.activity?.let { activity ->
            activity.runOnUiThread {
                fragment.showErrorToast(
                    "Masterpass servislerinden cevap alınamadı!"
                )
            }
        }
    }
}
