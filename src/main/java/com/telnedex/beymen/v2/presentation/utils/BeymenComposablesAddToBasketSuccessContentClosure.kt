/*
 * Zero-argument callback that performs no work when invoked and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.utils

internal class BeymenComposablesAddToBasketSuccessContentClosure : () -> Unit {
    override fun invoke() = Unit
}
