/*
 * Token-reset listener given to handleTokenReset after a "1419" card-registration error; its
 * callback does nothing.
 */
package com.example.contactlesspaymentapp.manager

import com.example.contactlesspaymentapp.view.CreditCardContactlessFragment

class RegisterCardTokenResetListener : CreditCardContactlessFragment.ResetTokenListener {
    override fun onTokenReset() {
        // do nothing
    }
}
