package com.telnedex.beymen.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Email watcher: the registered-account warning, shown when a save fails for an email that already
 * has an account, goes away once the email is edited.
 */
class FragmentAddAddressSetViewsClosure5(private val fragment: FragmentAddAddress) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.binding?.registeredAccountArea?.root?.visibility = View.GONE
    }
}
