/*
 * Flips the shared icon state, then reports the bound address to onFavoriteActionClick.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.runtime.MutableIntState
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel

class ReceiveDeliveryAddressSheetAddressCardForReceiveDeliveryClosure5x1x2x2(
    private val onFavoriteActionClick: Function1<AddressModel, Unit>,
    private val address: AddressModel,
    private val icon: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        // Any value other than exit becomes exit; only exit flips to dot3, and this happens before
        // the callback fires.
        icon.intValue = if (icon.intValue == R.drawable.exit) R.drawable.dot3 else R.drawable.exit
        onFavoriteActionClick(address)
    }
}
