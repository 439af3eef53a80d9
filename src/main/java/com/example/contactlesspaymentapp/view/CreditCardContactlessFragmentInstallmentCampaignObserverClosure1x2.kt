/*
 * Stores the selected spinner position in the fragment's campaignIndex and logs it. When nothing
 * is selected, the previous index stays unchanged.
 */
package com.example.contactlesspaymentapp.view

import android.util.Log
import android.view.View
import android.widget.AdapterView

class CreditCardContactlessFragmentInstallmentCampaignObserverClosure1x2(
    private val fragment: CreditCardContactlessFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        Log.d("CREDITFRAGMENT"," extra position:::"+position)
        fragment.campaignIndex = position
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }
}
