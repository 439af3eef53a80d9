/*
 * Reset-token listener with an empty onTokenReset, so a reset passed to it does nothing.
 */
package com.example.contactlesspaymentapp.manager

import com.example.contactlesspaymentapp.view.CreditCardContactlessFragment

class PurchaseErrorResetListener : CreditCardContactlessFragment.ResetTokenListener {
    override fun onTokenReset() {
    }
}
