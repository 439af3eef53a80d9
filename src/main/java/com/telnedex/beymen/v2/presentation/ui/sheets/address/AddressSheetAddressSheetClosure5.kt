package com.telnedex.beymen.v2.presentation.ui.sheets.address

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Dismisses the dialog only for a signed-in user or a guest order, once the address-added flag is set.
 */
internal object AddressSheetAddressSheetClosure5 : () -> Unit {
    override fun invoke() {
        if (BeymenApplication.getClientPreferences()
                .getUser() != null ||
            BeymenApplication.getClientPreferences()
                .getBoolean("isGuestOrder")
        ) {
            // The flag key is spelled "isAdressAdded" and must match the key used when the flag is
            // written.
            if (BeymenApplication.getClientPreferences().getBoolean("isAdressAdded")) {
                ComposableDialogManager.dismiss()
            }
        }
    }

}
