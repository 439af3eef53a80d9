/*
 * Sets pendingFlag, then asks the view model for a deep link to the stored conditions URL.
 */
package com.telnedex.beymen.ui.cancellable

internal class CancellableListFragmentInitializeObserversClosure8(
    private val fragment: CancellableListFragment,
) : (Boolean) -> Unit {
    override fun invoke(model: Boolean) {
        fragment.pendingFlag = true
        fragment.viewModel.getDeepLink(fragment.easyReturnConditionsContentUrl)
    }
}
