package com.telnedex.beymen.fragment

import android.text.Editable
import android.text.TextWatcher
import com.telnedex.beymen.databinding.FragmentAddAddressBinding

/**
 * Phone watcher, run after the number formatting: an edit clears the phone field's error.
 */
class FragmentAddAddressSetListenersClosure1x6(private val binding: FragmentAddAddressBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.textInputLayoutPhone.isErrorEnabled = false
    }
}
