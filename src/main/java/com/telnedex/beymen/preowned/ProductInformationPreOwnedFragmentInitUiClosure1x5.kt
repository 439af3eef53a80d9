/*
 * Copies the typed text into the fragment's noPrice or yesPrice, depending on which radio button
 * is checked, and sets the other to null.
 */
package com.telnedex.beymen.preowned

import android.text.Editable
import android.text.TextWatcher
import com.telnedex.beymen.databinding.FragmentProductInformationPreOwnedBinding

class ProductInformationPreOwnedFragmentInitUiClosure1x5(
    val binding: FragmentProductInformationPreOwnedBinding,
    val fragment: ProductInformationPreOwnedFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // If neither button is checked, neither price changes.
        if (binding.radioButtonNo.isChecked) {
            fragment.noPrice = s.toString()
            fragment.yesPrice = null
        }

        if (binding.radioButtonYes.isChecked) {
            fragment.yesPrice = s.toString()
            fragment.noPrice = null
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
