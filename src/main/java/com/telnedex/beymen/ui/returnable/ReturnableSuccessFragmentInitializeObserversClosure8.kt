package com.telnedex.beymen.ui.returnable

class ReturnableSuccessFragmentInitializeObserversClosure8(private val fragment: ReturnableSuccessFragment) : (Boolean) -> Unit {
    override fun invoke(view: Boolean) {
        with(fragment) {
            with(viewModel) {
                // Resolves the alternative delivery guide link the same way.
                getDeepLink(alternativeDeliveryUrl)
            }
        }
    }
}
