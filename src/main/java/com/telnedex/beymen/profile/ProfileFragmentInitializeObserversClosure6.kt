/*
 * On every emission, whether the observed Boolean is true or false, sets the wrapped
 * ProfileFragment's customerFlag to true and hides its header and footer.
 */
package com.telnedex.beymen.profile

import android.view.View
import androidx.lifecycle.Observer

internal class ProfileFragmentInitializeObserversClosure6(private val profileFragment: ProfileFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        profileFragment.customerFlag = true
        profileFragment.binding.run {
            headerView.visibility = View.GONE
            footerView.visibility = View.GONE
        }
    }

}
