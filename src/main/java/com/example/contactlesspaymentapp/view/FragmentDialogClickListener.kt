/*
 * The mode picks the fragment call: 0 navigates to store distance, 1 cancels the transaction,
 * logs, calls the cancel service and presses back, and any other value calls the cancel service
 * and returnToApp.
 */
package com.example.contactlesspaymentapp.view

import android.content.DialogInterface
import com.example.contactlesspaymentapp.manager.FirebaseContactlessManager

class FragmentDialogClickListener(val fragment: BaseFragment, val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> fragment.navigateToStoreDistance()
            1 -> {
                fragment.cancelTransaction()
                FirebaseContactlessManager.logCancelClicked()
                fragment._transactionCancelService()
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                (fragment as PaymentMethodSelectionContactlessFragment)._transactionCancelService()
                fragment.returnToApp()
            }
        }
    }
}
