package com.telnedex.beymen.preowned

import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper

/**
 * Clicks of the pre-owned confirmation screen; [kind] picks the action: 0 goes back, 1 returns to
 * the product information and 2 to the customer information to edit them, 3 continues shopping on
 * the home tab, 4 shows the consignor agreement (the text the agreement request returned, else the
 * agreement page of the resell settings).
 */
class ConfirmationClickListener(
    private val fragment: ConfirmationPreOwnedFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressed()
            1 -> fragment.navControllerLazy.value.popBackStack(R.id.productInformationPreOwnedFragment, false)
            2 -> fragment.navControllerLazy.value.popBackStack(R.id.customerInformationPreOwnedFragment, false)
            3 -> NavigationHelper.openHomeTab(fragment.requireContext())
            4 -> {
                val title = fragment.getString(R.string.reborn_user_agreement)
                val agreement = fragment.agreementResult
                if (agreement != null) {
                    NavigationHelper.openWebViewWithData(fragment.requireContext(), title, agreement, null, false)
                } else {
                    NavigationHelper.openPreOwnedWebView(fragment.requireContext(), title, fragment.resellSettings?.preownedAgreementUrl)
                }
            }
        }
    }
}
