/*
 * Rewrites a text field into a "TR" prefix followed by digits. When the edited text is non-empty
 * and has no "TR" anywhere, every non-digit character is dropped, "TR" is put in front, and the
 * cursor moves to the end. Only afterTextChanged does any work.
 */
package com.telnedex.beymen.preowned

import android.text.Editable
import android.text.TextWatcher
import com.telnedex.beymen.databinding.FragmentProductInformationPreOwnedBinding

class ProductInformationPreOwnedFragmentInitUiClosure1x7(private val binding: FragmentProductInformationPreOwnedBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (editable?.toString()?.length!! > 0) {
            var resp = editable.toString();
            val value = java.lang.StringBuilder()
            resp.forEach {
                if (Character.isDigit(it)) {
                    value.append(it)
                }
            }
            resp = value.toString()

            // keep only the digits and put the "TR" prefix in front of them
            if (!editable.toString().contains("TR")) {
                // Setting the text fires this watcher again, but the new text contains "TR", so
                // the nested call changes nothing and the rewrite stops there.
                binding.inputField1.setText("TR${resp}")
                // Example: "12a3" keeps "123", becomes "TR123", and the cursor goes to 3 + 2 = 5,
                // the end of the text.
                val position = resp.length + 2
                binding.inputField1.setSelection(position)
            }
        }
        return
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
