/*
 * Opens the home tab on every emission through NavigationHelper; the Boolean redirect value is
 * ignored.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.activity.NavigationHelper

internal class ReturnableSuccessFragmentInitializeObserversClosure5(private val owner: ReturnableSuccessFragment) :
    (Boolean) -> Unit {
    override fun invoke(redirect: Boolean) {
        NavigationHelper.openHomeTab(owner.requireContext())
    }
}
