/*
 * Hides the keyboard when the brand screen's floating search bar loses focus; gaining focus does
 * nothing.
 */
package com.telnedex.beymen.fragment

import com.arlib.floatingsearchview.FloatingSearchView
import com.telnedex.beymen.activity.BaseActivity

class FloatingSearchFocusListener(private val fragment: BrandFragment) : FloatingSearchView.OnFocusChangeListener {

    override fun onFocus() {

    }

    override fun onFocusCleared() {
        BaseActivity.hideKeyboard(activity = fragment.requireActivity())
    }


}
