/*
 * Handles the buttons of the store-distance screen, one listener instance per button selected by
 * kind. Kinds 0 and 1 record whether the user is in the store and then go to the main screen, kind
 * 2 logs a cancel and asks for confirmation, and any other kind runs the fragment's own back
 * handling.
 */
package com.example.contactlesspaymentapp.view

import android.view.View

import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.manager.FirebaseContactlessManager

class StoreDistanceClickListener(val fragment: StoreDistanceFragment, val kind: Int):View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // With a null transferModel the flag is not set, but navigation still happens.
                fragment.transferModel?.isInTheStore = true
                fragment.navController.navigate(R.id.action_storeDistanceFragment_to_mainFragment, null, null)
            }
            1 -> {
                fragment.transferModel?.isInTheStore = false
                fragment.navController.navigate(R.id.action_storeDistanceFragment_to_mainFragment, null, null)
            }
            2 -> {
                FirebaseContactlessManager.logCancelClicked()
                // The confirmation dialog comes after the cancel event is logged.
                fragment.showConfirmDialog("Bu işlemin sonunda ödeme süreci baştan başlatılacaktır. Emin misiniz?")
            }
            else -> { fragment.onBackPressed2() }
        }
    }
}
