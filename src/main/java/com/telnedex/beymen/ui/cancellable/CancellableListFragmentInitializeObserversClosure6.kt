/*
 * Ignores the Boolean value and calls navigateToNextScreen.
 */
package com.telnedex.beymen.ui.cancellable

internal class CancellableListFragmentInitializeObserversClosure6(
    private val fragment: CancellableListFragment,
) : (Boolean) -> Unit {
    override fun invoke(model: Boolean) {
        fragment.navigateToNextScreen()
    }
}
