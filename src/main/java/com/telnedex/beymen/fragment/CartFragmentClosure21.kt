/*
 * Click listener that resumes the HopiHelper flow with the stored HOPI_GUID when it is non-empty
 * and otherwise starts a fresh one. It then reloads the cart and the cart summary.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.HopiHelper

internal class CartFragmentClosure21(private val fragment: CartFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val guid = BeymenApplication.getClientPreferences().getString("HOPI_GUID")
        // A null GUID and the empty one left by CartFragmentClosure20 both take the fresh-start
        // branch.
        if (guid != null && guid.length > 0) {
            HopiHelper.getInstance().startHopiWithGuid(fragment, BeymenApplication.getClientPreferences().getString("HOPI_GUID"), fragment.cartResult.totalAmountToBePaid)
        } else {
            HopiHelper.getInstance()
            HopiHelper.startHopi(fragment, fragment.cartResult.totalAmountToBePaid)
        }

        fragment.reloadCart()
        fragment.loadCartSummary()
    }
}
