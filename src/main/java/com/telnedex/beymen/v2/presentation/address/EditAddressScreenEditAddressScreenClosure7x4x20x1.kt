/*
 * Wraps the location navigation callback in a function object that forwards each call unchanged.
 */
package com.telnedex.beymen.v2.presentation.address

 class EditAddressScreenEditAddressScreenClosure7x4x20x1(
    private val onNavigateAvailableLocation: () -> Unit
) : () -> Unit {
    override fun invoke() = onNavigateAvailableLocation()
}
