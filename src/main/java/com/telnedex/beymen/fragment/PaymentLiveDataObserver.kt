package com.telnedex.beymen.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.OneCardPointAdapter
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.oneCard.OneCardContainerItem
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCalculation
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout

/**
 * OneCard points on the legacy payment pages (credit card, MasterPass, Garanti Pay), which bind the
 * same views: kind 0 observes the loyalty point calculation for the chosen installment, kind 1 the
 * customer's point info. Loading and errors leave the area as it is.
 */
class PaymentLiveDataObserver(private val fragment: Fragment, private val kind: Int) : Observer<StatusModel<*>?> {

    override fun onChanged(value: StatusModel<*>?) {
        val root = fragment.view ?: return
        val result = ((value as? OnSuccess<*>)?.data as? BaseResponseModel<*>)?.result ?: return
        val rlOneCardInfo = root.findViewById<View>(R.id.rlOneCardInfo)
        if (kind == 0) {
            val calculation = result as? OneCardPointInfoCalculation ?: return
            // The saving line is shown only for a loyalty member with a point text.
            val show = calculation.IsLoyaltyPoint == true && !calculation.PointsText.isNullOrEmpty()
            root.findViewById<TextView>(R.id.tvOneCardPointSaving).text = calculation.PointsText
            rlOneCardInfo.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            val info = result as? OneCardPointInfoCheckout ?: return
            root.findViewById<TextView>(R.id.tvOneCardInfoTitle).text =
                fragment.getString(R.string.one_card_vip_buying_title, info.CustomerSegmentName.orEmpty())
            root.findViewById<TextView>(R.id.tvOneCardVIPInformation).text = info.OneCardMessage
            // Two rows as on the OneCard info page: cash payment points, then installment points.
            val rvOneCardPoint = root.findViewById<RecyclerView>(R.id.rvOneCardPoint)
            val adapter = rvOneCardPoint.adapter as? OneCardPointAdapter ?: OneCardPointAdapter()
            rvOneCardPoint.layoutManager = LinearLayoutManager(fragment.context)
            rvOneCardPoint.adapter = adapter
            adapter.setList(
                listOf(
                    OneCardContainerItem(info.NonInstallmentPointsText, "Peşin ödemelerinizde", "1", false),
                    OneCardContainerItem(info.InstallmentPointsText, "Taksitli ödemelerinizde", "2", false)
                )
            )
            rvOneCardPoint.visibility = if (info.CustomerSegment.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
