/*
 * Token-reset listener given to handleTokenReset after a "1419" OTP-resend error; its callback
 * takes no action.
 */
package com.example.contactlesspaymentapp.manager

import com.example.contactlesspaymentapp.view.CreditCardContactlessFragment

class ResetPinTokenResetListener : CreditCardContactlessFragment.ResetTokenListener {
    override fun onTokenReset() {
        // do nothing
    }
}
