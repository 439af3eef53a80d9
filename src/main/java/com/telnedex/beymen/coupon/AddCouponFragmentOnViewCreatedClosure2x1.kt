/*
 * Callback that asks the host base activity, when present, to show loading.
 */
package com.telnedex.beymen.coupon

internal class AddCouponFragmentOnViewCreatedClosure2x1(private val fragment: AddCouponFragment) : () -> Unit {

    override fun invoke() {
        fragment.getBaseActivity()?.showLoading()
    }

}
