/*
 * Builds one analytics payload per logEvent call and posts it in the background through
 * SignalSightClientV2. Every call writes into one parameter map held by the object, and the map is
 * copied before the post is launched on an IO-dispatched scope. Device identifiers are read from
 * preferences once, while the event time is computed per call.
 */
package com.telnedex.beymen.manager.signalsight

import android.os.Build
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.v2.analytics.signalsight.SignalSightClientV2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SignalSightManager {

    private var client = SignalSightClientV2()
    /**
     * Sends run on the IO dispatcher in a scope owned by this object rather than by any screen, so
     * a post is not cut short when the calling screen closes.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private var eventParams = mutableMapOf<String, Any?>()

    /**
     * Read once, when the object is first initialized, so later changes to the stored value never
     * reach events.
     */
    private val deviceUuid = BeymenApplication.getPreferences().getString("uuid")
    private val advertisingId = BeymenApplication.getPreferences().getString("aaid")

    /**
     * Computed on each read, so every event carries the time it was logged, e.g.
     * "05.03.2024 14:07:31".
     */
    private val eventTime get() = LocalDateTime.now().format(
        DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
    )

    fun logEvent(event: String, data: CheckoutThankYouModel) {
        // Add-to-cart and view-content events leave "eid", "contents" and "value" as they are
        if (event != SignalSightEvent.ADD_TO_CART.eventName && event != SignalSightEvent.VIEW_CONTENT.eventName) {
            if (event == SignalSightEvent.PURCHASE.eventName) {
                // A purchase sends the order id as text, and every other event outside the two
                // excepted ones clears the key to null.
                eventParams["eid"] = data.orderId.toString()
            } else {
                eventParams["eid"] = null
            }
        }

        eventParams["et"] = event
        eventParams["ua"] = "App"
        eventParams["event_time"] = eventTime
        eventParams["platform"] = "android"
        eventParams["os_version"] = Build.VERSION.SDK_INT
        eventParams["att"] = 0
        eventParams["ate"] = 0

        if (event != SignalSightEvent.ADD_TO_CART.eventName && event != SignalSightEvent.VIEW_CONTENT.eventName) {
            if (event == SignalSightEvent.PURCHASE.eventName) {
                val contentItems = mutableListOf<Map<String, Any?>>()
                // Each item in each group becomes one entry with quantity fixed at 1, and null
                // groups or item lists are skipped. For example, groups of 2 and 1 items give 3
                // entries, and an order with no items gives an empty list rather than null.
                data.groupedOrderItems?.forEach { group ->
                    group.orderItems?.forEach { orderItem ->
                        val productMap = mutableMapOf<String, Any?>()
                        productMap["id"] = orderItem.productId
                        productMap["quantity"] = 1
                        contentItems.add(productMap)
                    }
                }
                eventParams["contents"] = contentItems
            } else {
                eventParams["contents"] = null
            }
        }

        eventParams["device_model"] = Build.MODEL
        eventParams["currency"] = "TRY"

        if (event != SignalSightEvent.ADD_TO_CART.eventName && event != SignalSightEvent.VIEW_CONTENT.eventName) {
            if (event == SignalSightEvent.PURCHASE.eventName) {
                eventParams["value"] = data.totalAmount
            } else {
                eventParams["value"] = null
            }
        }

        eventParams["content_type"] = "product"
        eventParams["anon_id"] = deviceUuid
        eventParams["madid"] = advertisingId

        // The launched coroutine sends a copy of the shared map taken now, so a later logEvent call
        // cannot change the keys this send reads.
        val params = eventParams.toMutableMap()
        scope.launch {
            client.sendPostRequest(params)
        }
    }
}
