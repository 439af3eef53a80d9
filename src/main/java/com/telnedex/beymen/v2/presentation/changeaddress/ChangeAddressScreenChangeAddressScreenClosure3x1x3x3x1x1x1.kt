/*
 * Toggles the transfer checkbox state; the value passed in is not read, so each call inverts
 * isCheckedTransfer.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import androidx.compose.runtime.MutableState

internal class ChangeAddressScreenChangeAddressScreenClosure3x1x3x3x1x1x1(private val isCheckedTransfer: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {

        isCheckedTransfer.value = !isCheckedTransfer.value
    }

}
