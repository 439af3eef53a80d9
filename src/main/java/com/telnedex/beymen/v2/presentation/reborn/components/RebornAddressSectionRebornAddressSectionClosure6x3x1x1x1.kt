/*
 * Callable that sets the shared isFromAddAddressClick state to true first, then runs
 * onAddNewAddressClick, so the flag is already set when that callback runs.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

import androidx.compose.runtime.MutableState

internal class RebornAddressSectionRebornAddressSectionClosure6x3x1x1x1(
    private val isFromAddAddressClick: MutableState<Boolean>,
    private val onAddNewAddressClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        isFromAddAddressClick.value = true
        onAddNewAddressClick()
    }
}
