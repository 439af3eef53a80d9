package com.telnedex.beymen.v2.analytics.signalsight

import android.os.Build
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.manager.signalsight.SignalSightEvent
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SignalSightManagerV2 {

    private val client = SignalSightClientV2()
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * One shared mutable map is reused across calls, so values from an earlier event stay unless
     * overwritten here.
     */
    private val eventParams = linkedMapOf<String, Any?>()

    /**
     * uuid and advertisingId are read once when the object is first touched; eventTime is computed
     * on each read, so every event carries the time it was logged.
     */
    private val uuid = BeymenApplication.clientPreferences.getString("uuid")
    private val eventTime get() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss"))
    private val advertisingId = BeymenApplication.clientPreferences.getString("aaid")

    @JvmStatic
    fun logEvent(eventName: String, model: NewProductDetailResponseModel?) {

        // Purchase events, and product events without a model, keep the values already set
        if (eventName == SignalSightEvent.ADD_TO_CART.eventName || eventName == SignalSightEvent.VIEW_CONTENT.eventName) {
            // eid joins the stored uuid and the product id with no separator, e.g. "abc" and "42"
            // give "abc42".
            model?.let { eventParams["eid"] = "$uuid${it.productId}" }
        } else if (eventName != SignalSightEvent.PURCHASE.eventName) {
            eventParams["eid"] = null
        }

        eventParams["et"] = eventName
        eventParams["ua"] = "App"
        eventParams["event_time"] = eventTime
        eventParams["platform"] = "android"
        eventParams["os_version"] = Build.VERSION.SDK_INT
        eventParams["att"] = 0
        eventParams["ate"] = 0

        // Purchase, and product events with a null model, keep the contents left from the previous
        // event.
        if (eventName == SignalSightEvent.ADD_TO_CART.eventName || eventName == SignalSightEvent.VIEW_CONTENT.eventName) {
            model?.let {
                eventParams["contents"] = mapOf(
                    "id" to it.productId,
                    "quantity" to 1
                )
            }
        } else if (eventName != SignalSightEvent.PURCHASE.eventName) {
            eventParams["contents"] = null
        }

        eventParams["device_model"] = Build.MODEL
        eventParams["currency"] = "TRY"
        if (eventName == SignalSightEvent.ADD_TO_CART.eventName || eventName == SignalSightEvent.VIEW_CONTENT.eventName) {
            model?.let { eventParams["value"] = it.actualPrice }
        } else if (eventName != SignalSightEvent.PURCHASE.eventName) {
            eventParams["value"] = null
        }
        eventParams["content_type"] = "product"
        eventParams["anon_id"] = uuid
        eventParams["madid"] = advertisingId

        // The launched coroutine sends a copy of the shared map taken now, so a following logEvent
        // call cannot change it before this request serializes it.
        val params = eventParams.toMap()
        scope.launch {
            client.sendPostRequest(requestBody = params)
        }
    }
}
