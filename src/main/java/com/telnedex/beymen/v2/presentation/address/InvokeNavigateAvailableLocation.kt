/*
 * Wraps a navigation callback as a function object that simply forwards each call.
 */
package com.telnedex.beymen.v2.presentation.address

internal class InvokeNavigateAvailableLocation(
    private val onNavigateAvailableLocation: () -> Unit
) : () -> Unit {
    override fun invoke() = onNavigateAvailableLocation()
}
