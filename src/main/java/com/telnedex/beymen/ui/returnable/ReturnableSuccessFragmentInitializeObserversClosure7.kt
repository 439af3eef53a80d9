/*
 * Ignores its Boolean and asks the view model to resolve the easy-return conditions URL as a deep
 * link.
 */
package com.telnedex.beymen.ui.returnable

class ReturnableSuccessFragmentInitializeObserversClosure7(private val fragment: ReturnableSuccessFragment) : (Boolean) -> Unit {
    override fun invoke(view: Boolean) {
        with(fragment) {
            with(viewModel) {
                getDeepLink(easyReturnConditionsUrl)
            }
        }
    }
}
