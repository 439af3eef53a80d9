/*
 * Click handler object for the favorite action that flips a shared icon state between two
 * drawables, then forwards its address.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.runtime.MutableIntState
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel

class AddressCardAddressCardClosure5x1x2x2(
    private val onFavoriteActionClick: ((AddressModel) -> Unit),
    private val address: AddressModel,
    private val iconState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        iconState.intValue = if (iconState.intValue == R.drawable.exit) R.drawable.dot3 else R.drawable.exit

        // Runs after the icon change, so the callback is called with the state already flipped.
        onFavoriteActionClick.invoke(address)
    }
}
