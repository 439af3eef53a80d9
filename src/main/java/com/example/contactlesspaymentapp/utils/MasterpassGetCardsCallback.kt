/*
 * Callback that delivers the loaded Masterpass cards as an ArrayList, or a no-argument error
 * signal.
 */
package com.example.contactlesspaymentapp.utils

import pelriren.masterpass.data.MasterPassCard

interface MasterpassGetCardsCallback {
    fun onCardsLoaded(cards: java.util.ArrayList<MasterPassCard>)
    fun onError()
}
