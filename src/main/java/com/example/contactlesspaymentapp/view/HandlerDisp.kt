package com.example.contactlesspaymentapp.view

import pelriren.masterpass.data.MasterPassCard
import com.example.contactlesspaymentapp.ContactMainActivity

/**
 * UI-thread step after a Masterpass card operation of the card editing screen. RUNNER_DELETE
 * takes the deleted card out of the screen's list (the adapter shows the same list) and ends the
 * progress shown for the delete.
 */
class HandlerDisp(
    private val runner: Int,
    private val fragment: MasterpassEditCardsContactlessFragment,
    private val card: MasterPassCard?
) : Runnable {

    override fun run() {
        when (runner) {
            RUNNER_DELETE -> {
                (fragment.activity as ContactMainActivity?)?.hideProgress()
                fragment.cards?.remove(card)
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val RUNNER_DELETE = 0
    }
}
