/*
 * A callback that flips the shared transfer flag on each call and ignores the Boolean value it
 * receives.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import androidx.compose.runtime.MutableState

internal class ChangeAddressScreenChangeAddressScreenClosure3x1x2x3x1x1x1(
    private val isCheckedTransfer: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isCheckedTransfer.value = !isCheckedTransfer.value
    }
}
