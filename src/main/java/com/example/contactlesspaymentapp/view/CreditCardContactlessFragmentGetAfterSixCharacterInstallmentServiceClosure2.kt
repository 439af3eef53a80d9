/*
 * Watches the card number field. Once at least 15 digits are typed, it asks the fragment for
 * installments; otherwise it hides both installment spinners.
 */
package com.example.contactlesspaymentapp.view

import android.view.View
import pelriren.masterpass.attributes.MasterPassEditTextListener

class CreditCardContactlessFragmentGetAfterSixCharacterInstallmentServiceClosure2(private val fragment: CreditCardContactlessFragment): MasterPassEditTextListener {

    override fun onTextChanged() {
        // The `!!` throws if the binding is null, so this listener may only fire while the
        // fragment's view exists.
        val masterpassBinding = fragment.binding!!
        val firstPart = masterpassBinding.ETCardNumber.editableText.toString()
            .replace(" ","")
            .trim()
        fragment.emptyText = firstPart
        // For example, "4111 1111 1111 111" strips to 15 characters and triggers a fetch, while 14
        // characters hide the spinners.
        if(firstPart.length >= 15){
            // get installment list
            fragment.fetchInstallments(firstPart)
        }else{
            masterpassBinding.CLInstallmentSpinner.visibility = View.GONE
            masterpassBinding.CLInstallmentExtraSpinner.visibility = View.GONE
        }
    }
}
