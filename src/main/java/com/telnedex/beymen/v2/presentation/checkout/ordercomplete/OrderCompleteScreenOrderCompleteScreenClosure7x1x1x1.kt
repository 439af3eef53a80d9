/*
 * Reports a finished order to analytics and Adjust: it tracks a purchase, sends an Adjust payment
 * event with revenue and per-item product and price lists, then tracks a page view. When the
 * stored user property shows zero transactions, it also sends an Adjust first-purchase event and a
 * first-purchase analytics call. Each Adjust event is stored in the shared
 * AdjustManagerV2.adjustEvent field, which is replaced before every event, so each one is built
 * and tracked before the next overwrites it.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.model.responses.GroupedOrderItem
import com.telnedex.beymen.v2.analytics.AdjustEventConstantV2
import com.telnedex.beymen.v2.analytics.AdjustManagerV2
import kotlinx.coroutines.CoroutineScope

// Reports the completed order to analytics and Adjust, with an extra first-purchase event for new buyers.
internal class OrderCompleteScreenOrderCompleteScreenClosure7x1x1x1(
    private val orderDetail: CheckoutThankYouModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        BeymenApplication.analyticsV2.trackPurchase(orderDetail, BeymenApplication.clientPreferences.getUser(), BeymenApplication.clientPreferences.getUserProperty())

        val firebasePageViewModel = FireBasePageViewModel(
            "/checkout/orderreceived", BeymenApplication.clientPreferences.getUser(),
            BeymenApplication.clientPreferences.getUserProperty(), previousScreen = BeymenApplication.pageViewSource
        )

        run {
            val orderDetailinfo = orderDetail
            val categoryList = ArrayList<String>()
            val priceList: MutableList<String> = ArrayList()
            val quantList: MutableList<String> = ArrayList()
            run {
                AdjustManagerV2.adjustEvent = AdjustEvent(AdjustEventConstantV2.ADJUST_EVENT_PAYMENT_EVENT_KEY.adjustKey)
                // Revenue is set only when totalAmount is non-null, always in TRY.
                orderDetailinfo.totalAmount?.toFloat()?.let { AdjustManagerV2.adjustEvent.setRevenue(it.toDouble(), "TRY") }
                val groupedOrderItems: List<GroupedOrderItem>? = orderDetailinfo.groupedOrderItems
                // With no grouped items the lists stay empty, so the productIDs and prices
                // parameters are sent as "[]".
                if (groupedOrderItems != null) {
                    // The items of every group are reported, in productIDs and prices.
                    groupedOrderItems.flatMap { it.orderItems.orEmpty() }.forEach {
                        categoryList.add(it.productId.toString())
                        priceList.add(it.activePrice.toString())
                        quantList.add("1")
                    }
                }
                // The list's toString gives bracketed, comma-separated text, so product ids 12 and
                // 34 are sent as "[12, 34]".
                AdjustManagerV2.adjustEvent.addPartnerParameter("productIDs", categoryList.toString())
                AdjustManagerV2.adjustEvent.addPartnerParameter("prices", priceList.toString())
                AdjustManagerV2.adjustEvent.addPartnerParameter("transactionId", orderDetailinfo.orderCode)
                AdjustManagerV2.adjustEvent.addPartnerParameter("currency", "TRY")
                Adjust.trackEvent(AdjustManagerV2.adjustEvent)

            }
        }

        BeymenApplication.analyticsV2.trackPageView(firebasePageViewModel)
        // A null user property makes this comparison false, so no first-purchase events are sent.
        if (BeymenApplication.clientPreferences.getUserProperty()?.userTransactionCount == 0) {

            run {
                val orderDetailinfo = orderDetail
                AdjustManagerV2.adjustEvent = AdjustEvent(AdjustEventConstantV2.ADJUST_EVENT_FIRST_PURCHASE_EVENT_KEY.adjustKey)
                AdjustManagerV2.adjustEvent.addPartnerParameter("transaction_id", orderDetailinfo.orderCode)
                // A null totalAmount is sent as the text "null".
                AdjustManagerV2.adjustEvent.addPartnerParameter("value", orderDetailinfo.totalAmount.toString())
                Adjust.trackEvent(AdjustManagerV2.adjustEvent)
            }

            BeymenApplication.analyticsV2.trackFirstPurchase(orderDetail, BeymenApplication.clientPreferences.getUser(),
                BeymenApplication.clientPreferences.getUserProperty())
        }

    }
}
