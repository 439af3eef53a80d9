/*
 * On every keystroke, stores the field's current text as the fragment's productUsageNote. It also
 * shows in textView7 how many of maxLength characters are left, using the
 * product_usage_remaining_chars string.
 */
package com.telnedex.beymen.preowned

import android.text.Editable
import android.text.TextWatcher
import com.telnedex.beymen.R

class ProductInformationPreOwnedFragmentOnViewCreationCompletedClosure9(
    private val maxLength: Int,
    private val fragment: ProductInformationPreOwnedFragment

) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        val length = input?.length!!
        // Example: with maxLength 500 and 120 characters typed, remaining is 380, which is shown
        // as the text "380".
        val remaining = maxLength - length
        // The note the submit checks is the text typed here.
        fragment.productUsageNote = input.toString()
        fragment.binding.textView7.text =
            fragment.getString(R.string.product_usage_remaining_chars, "${remaining}")
        return;
    }

    override fun afterTextChanged(s: Editable?) {
        return;
    }
}
