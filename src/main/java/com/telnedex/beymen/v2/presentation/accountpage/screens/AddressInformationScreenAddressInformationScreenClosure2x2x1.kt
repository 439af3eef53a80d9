/*
 * Opens address editing with both flags false and a null address, using the captured context as
 * the navigation origin.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

internal class AddressInformationScreenAddressInformationScreenClosure2x2x1(
    private val context: Context
) : Function0<Unit> {
  override fun invoke() {
          NavigationHelper.openAddressEdit(context, false, false, null)
  }
}
