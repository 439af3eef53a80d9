/*
 * Opens a date picker when the watched view gains focus, casting the fragment by mode to
 * CreditCardContactlessFragment for 0 or to MasterpassAddToCardsContactlessFragment otherwise.
 */
package com.example.contactlesspaymentapp.view

import android.view.View

class FragmentFocusListener(
    private val fragment: BaseFragment,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (mode) {
            CREDIT_CARD_CONTACTLESS_FRAGMENT_CASE -> {
                fragment as CreditCardContactlessFragment
                // Losing focus does nothing, so the picker opens only when focus enters the field.
                if (hasFocus) {
                    fragment.showDatePicker()
                }
                return
            }
            else -> {
                fragment as MasterpassAddToCardsContactlessFragment
                if (hasFocus) {
                    fragment.showDatePicker()
                }
                return
            }
        }
    }

    companion object {
        const val CREDIT_CARD_CONTACTLESS_FRAGMENT_CASE = 0
    }
}
