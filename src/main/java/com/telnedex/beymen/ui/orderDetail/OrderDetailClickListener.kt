package com.telnedex.beymen.ui.orderDetail

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.AgreementType

/**
 * Click handler of the order detail screen. [owner] is the OrderDetailFragment, except for [kind]
 * 6 where it is the return-cancel dialog. Kinds: 0 returned-group label (shows or hides that
 * group's rows), 1 toolbar back, 2 delivery address change, 3 pre-information note, 4 sales
 * agreement, 5 privacy notice of the order, 6 dialog cancel.
 */
class OrderDetailClickListener(private val owner: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 6) {
            (owner as Dialog?)?.dismiss()
            return
        }
        val fragment = owner as OrderDetailFragment
        when (kind) {
            0 -> {
                val rows = (v?.parent as ViewGroup?)?.findViewById<View>(R.id.llGroupOrderReturnedCancelledItems)
                rows?.visibility = if (rows?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            1 -> fragment.navControllerLazy.value.popBackStack()
            2 -> NavigationHelper.openShippingBillingAddress(fragment.requireContext(), true, false)
            3 -> NavigationHelper.openAgreement(fragment.requireContext(), fragment.getString(R.string.pre_info_note_order_title), AgreementType.PRE_INFO_NOTE_ORDER, fragment.orderId)
            4 -> NavigationHelper.openAgreement(fragment.requireContext(), fragment.getString(R.string.sales_agreement_order_title), AgreementType.SALES_AGREEMENT_ORDER, fragment.orderId)
            5 -> NavigationHelper.openAgreement(fragment.requireContext(), fragment.getString(R.string.privacy_notice_order_title), AgreementType.PRIVACY_NOTICE_ORDER, fragment.orderId)
        }
    }
}
