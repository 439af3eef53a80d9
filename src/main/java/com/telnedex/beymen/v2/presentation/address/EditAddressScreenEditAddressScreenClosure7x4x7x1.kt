/*
 * Layout callback that stores a composable's vertical offset from the root in shared state,
 * truncated to whole pixels; for example, a y of 312.7 is stored as 312.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

 class EditAddressScreenEditAddressScreenClosure7x4x7x1(
    private val targetPosition: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        targetPosition.value = coordinates.positionInRoot().y.toInt()
    }
}
