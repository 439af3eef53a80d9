/*
 * Click handler object that flips a shared icon state, then passes its address to the edit
 * callback.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.runtime.MutableIntState
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel

class AddressCardAddressCardClosure5x1x2x1(
    private val onEditClick: ((AddressModel) -> Unit),
    private val address: AddressModel,
    private val iconState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Exit becomes dot3 and any other value becomes exit, so each call toggles the icon.
        iconState.intValue = if (iconState.intValue == R.drawable.exit) R.drawable.dot3 else R.drawable.exit

        onEditClick.invoke(address)
    }
}
