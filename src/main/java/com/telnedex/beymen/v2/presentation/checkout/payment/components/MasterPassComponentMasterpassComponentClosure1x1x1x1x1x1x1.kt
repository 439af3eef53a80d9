/*
 * Flips the shared checked state from its stored value rather than the argument, then reports the
 * new value: false becomes true and the save callback receives true.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.runtime.MutableState

internal class MasterPassComponentMasterpassComponentClosure1x1x1x1x1x1x1(
    private val isChecked: MutableState<Boolean>,
    private val onSaveClicked: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isChecked.value = !isChecked.value
        onSaveClicked(isChecked.value)
    }
}
