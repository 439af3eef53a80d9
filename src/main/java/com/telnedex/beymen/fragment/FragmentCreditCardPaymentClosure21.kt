/*
 * Forwards card-number events to FragmentCreditCardPayment.onCardNumberChanged. The global
 * checkBinNumberDigitCount setting picks the event: 8 uses the formatted callback, 6 uses the
 * change callback, and any other value forwards nothing.
 */
package com.telnedex.beymen.fragment

import pelriren.masterpass.attributes.CardNumberTextListener
import com.telnedex.beymen.BeymenApplication

/** Kart numarası girildiğinde, ayarlanan BIN hane sayısına göre tetiklenir. */
internal class FragmentCreditCardPaymentClosure21(private val fragment: FragmentCreditCardPayment) : CardNumberTextListener {
    override fun onCardNumberFormatted(cardNumber: String) {
        if (BeymenApplication.getClientPreferences().getGlobalSettings().checkBinNumberDigitCount.toInt() == 8) {
            FragmentCreditCardPayment.onCardNumberChanged(fragment, cardNumber)
        }
    }

    override fun onCardNumberChanged(cardNumber: String) {
        // The setting is read again on each event, so a changed value takes effect without
        // attaching a new listener.
        if (BeymenApplication.getClientPreferences().getGlobalSettings().checkBinNumberDigitCount.toInt() == 6) {
            FragmentCreditCardPayment.onCardNumberChanged(fragment, cardNumber)
        }
    }
}
