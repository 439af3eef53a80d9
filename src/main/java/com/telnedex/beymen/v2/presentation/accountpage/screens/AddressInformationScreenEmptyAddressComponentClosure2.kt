/*
 * Redraws the empty-address view from values captured at construction, so a restart reproduces the
 * same modifier, button style and click action.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restart lambda that draws EmptyAddressComponent again with its captured arguments
internal class AddressInformationScreenEmptyAddressComponentClosure2(
    private val changed: Int,
    private val defaultMask: Int,
    private val modifier: Modifier,
    private val onAddNewAddressClick: () -> Unit,
    private val isBorderedButton: Boolean
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Arguments are passed in the callee's order, which differs from the constructor's order.
    EmptyAddressComponent(modifier, isBorderedButton, onAddNewAddressClick)
  }
}
