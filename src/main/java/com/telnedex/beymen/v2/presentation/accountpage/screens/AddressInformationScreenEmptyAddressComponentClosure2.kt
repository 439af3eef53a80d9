package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda that recomposes EmptyAddressComponent with its captured arguments
internal class AddressInformationScreenEmptyAddressComponentClosure2(
    private val changed: Int,
    private val defaultMask: Int,
    private val modifier: Modifier,
    private val onAddNewAddressClick: () -> Unit,
    private val isBorderedButton: Boolean
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    // The low bit of the changed flags is set so the restarted call recomposes even when its
    // arguments are unchanged.
    EmptyAddressComponent(modifier, isBorderedButton, onAddNewAddressClick, composer,
        updateChangedFlags(changed or 1), defaultMask)
  }
}
