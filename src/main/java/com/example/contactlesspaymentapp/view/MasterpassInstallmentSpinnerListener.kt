/*
 * Records which installment the user picked in the installment spinner by storing its position on
 * the fragment. It also restarts the activity's timer on every selection.
 */
package com.example.contactlesspaymentapp.view

import android.util.Log
import android.view.View
import android.widget.AdapterView
import com.example.contactlesspaymentapp.ContactMainActivity

class MasterpassInstallmentSpinnerListener(private val fragment: MasterpassContactlessFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.d("MASTERPASSTAG", " position:::" + position)

        fragment.selectedInstallmentIndex = position
        (fragment.requireActivity() as ContactMainActivity?)?.restartTimer()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
