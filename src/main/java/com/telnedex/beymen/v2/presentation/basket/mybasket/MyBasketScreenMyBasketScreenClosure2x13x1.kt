package com.telnedex.beymen.v2.presentation.basket.mybasket

import android.app.Activity

/**
 * Hands the share-basket click to the view model together with the host activity.
 */
class MyBasketScreenMyBasketScreenClosure2x13x1(
    private val viewModel: BasketViewModel,
    private val context: Activity,
    ) : () -> Unit {
    override fun invoke() {
        viewModel.getShareBasket(context)
    }
}
