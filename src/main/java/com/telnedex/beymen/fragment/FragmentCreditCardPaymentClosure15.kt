/*
 * Reacts to the save-card switch by changing the visibility of the card-add views and writing the
 * choice into the shared CreditCardBasePaymentManager object.
 */
package com.telnedex.beymen.fragment

import android.view.View
import android.widget.CompoundButton
import com.telnedex.beymen.payment.CreditCardBasePaymentManager

/** MasterPass'e kart kaydetme seçeneğinin değişimini işler */
internal class FragmentCreditCardPaymentClosure15(private val fragment: FragmentCreditCardPayment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Both branches set creditCardKey to the same "credit_card" value and make
        // tvMasterPassCardName visible. Only saveCardEnabled and the visibility of
        // llMasterPassAddCard differ between checked and unchecked.
        if (isChecked) {
            // Kart saklama işlemi aktifleştirildi
            fragment.tvMasterPassCardName.visibility = View.VISIBLE
            fragment.llMasterPassAddCard.visibility = View.VISIBLE

            CreditCardBasePaymentManager.saveCardEnabled = true
            CreditCardBasePaymentManager.creditCardKey = "credit_card"
        } else {
            // Kart saklama işlemi pasifleştirildi
            fragment.llMasterPassAddCard.visibility = View.GONE
            fragment.tvMasterPassCardName.visibility = View.VISIBLE

            CreditCardBasePaymentManager.saveCardEnabled = false
            CreditCardBasePaymentManager.creditCardKey = "credit_card"
        }
    }
}
