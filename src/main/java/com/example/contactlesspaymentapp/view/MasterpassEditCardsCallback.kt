/*
 * Receives the result of loading saved Masterpass cards for the edit screen and hands control back
 * to the UI thread through MasterpassEditCardsRunnable. It passes 0 after a successful load and 1
 * on error.
 */
package com.example.contactlesspaymentapp.view

import pelriren.masterpass.data.MasterPassCard
import com.example.contactlesspaymentapp.utils.MasterpassGetCardsCallback

class MasterpassEditCardsCallback(private val fragment: MasterpassEditCardsContactlessFragment) :
    MasterpassGetCardsCallback {
    override fun onCardsLoaded(cards: ArrayList<MasterPassCard>) {
        // The cards are stored before the runnable is posted. If the fragment has no activity,
        // nothing is posted.
        fragment.cards = cards
        with(fragment) {
            activity?.runOnUiThread(
                MasterpassEditCardsRunnable(this, 0)
            )
        }
    }

    override fun onError() {
        with(fragment) {
            activity?.runOnUiThread(
                MasterpassEditCardsRunnable(this, 1)
            )
        }
    }
}
