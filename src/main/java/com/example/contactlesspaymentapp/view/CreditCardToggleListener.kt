/*
 * Reacts to a toggle controlling isCardSaved. Checking it reveals the Masterpass card-name field
 * and sends CreditCardObserver's prepare step down the Masterpass purchase path, while unchecking
 * it hides the field and restores the installment options.
 */
package com.example.contactlesspaymentapp.view

import android.view.View
import android.widget.CompoundButton

class CreditCardToggleListener(private val fragment: CreditCardContactlessFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {

            fragment.binding!!.TILMasterPassCardName.setVisibility(View.VISIBLE)
            fragment.binding!!.BTNRegisterMasterpass.setVisibility(View.GONE)
            // Resetting the extra-installment spinner to its first item and hiding its container
            // means no campaign choice stays selected while the card is being saved.
            fragment.binding!!.SPAdditionalTaksitSpinner.setSelection(0)
            fragment.binding!!.CLInstallmentExtraSpinner.setVisibility(View.GONE)
            fragment.isCardSaved = true
            fragment.paymentType = "credit_card"
        } else {
            fragment.binding!!.TILMasterPassCardName.setVisibility(View.GONE)
            fragment.binding!!.BTNRegisterMasterpass.setVisibility(View.GONE)
            // An emptyText of 15 or more characters triggers a fresh installment fetch, and
            // shorter text hides both installment containers instead. paymentType is "credit_card"
            // either way.
            if (fragment.emptyText.length >= 15) {
                fragment.fetchInstallments(fragment.emptyText)
            } else {
                fragment.binding!!.CLInstallmentExtraSpinner.setVisibility(View.GONE)
                fragment.binding!!.CLGarantiPayExtraInstallment.setVisibility(View.GONE)
            }
            fragment.isCardSaved = false
            fragment.paymentType = "credit_card"
        }
    }
}
