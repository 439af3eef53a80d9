/*
 * Wraps the supplied back callback and forwards each invocation to it unchanged.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

internal class FilterScreenFilterScreenClosure4x1x1x2x1x1(private val onClickBack: () -> Unit) : () -> Unit {

    override fun invoke() {
        // Back button click action.
        onClickBack()
    }
}
