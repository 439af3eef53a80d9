/*
 * Handles clicks for two fragments chosen by mode: mode 0 cancels the MainFragment transaction,
 * logs the cancel and goes back, and any other mode opens the date picker of
 * MasterpassAddToCardsContactlessFragment.
 */
package com.example.contactlesspaymentapp.view

import android.view.View
import com.example.contactlesspaymentapp.manager.FirebaseContactlessManager

class FragmentClickListener(
    val fragment: BaseFragment,
    val mode:Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            CASE_FOR_MAIN_FRAGMENT -> {
                // The cast throws if the fragment passed in does not match the mode.
                fragment as MainFragment
                fragment.cancelTransaction()
                FirebaseContactlessManager.logCancelClicked()
                fragment.requireActivity().onBackPressed()
                return
            }
            else -> {
                fragment as MasterpassAddToCardsContactlessFragment
                fragment.showDatePicker()
                return
            }
        }
    }
    companion object{
        const val CASE_FOR_MAIN_FRAGMENT = 0

    }
}
