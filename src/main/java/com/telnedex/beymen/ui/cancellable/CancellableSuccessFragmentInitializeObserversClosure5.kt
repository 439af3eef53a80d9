/*
 * Opens the home tab through NavigationHelper on every emitted Boolean, whether true or false.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.activity.NavigationHelper

internal class CancellableSuccessFragmentInitializeObserversClosure5(private val fragment: CancellableSuccessFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        NavigationHelper.openHomeTab(fragment.requireContext())
    }
}
