/*
 * Opens address editing with both flags false and no address, as a zero-argument action that holds
 * only the context it navigates from.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

internal class AddressInformationScreenAddressInformationScreenClosure2x1x2(
    private val context: Context
) : Function0<Unit> {
  override fun invoke() {
            NavigationHelper.openAddressEdit(context, false, false, null)

  }
}
