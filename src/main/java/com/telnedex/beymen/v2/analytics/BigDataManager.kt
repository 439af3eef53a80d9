/*
 * Sends shopping analytics events to a tracking endpoint as JSON. The order, basket and favorites
 * methods each take the common parameters that CommonManager builds for an event name, merge them
 * with their own keys into one map, and pass that map to sendEvent. sendEvent serializes the map
 * and enqueues the request asynchronously. The legacy basket overload turns a screen's product
 * model into a BigDataEventModel and then reuses the model-based basket method.
 */
package com.telnedex.beymen.v2.analytics

import android.os.Bundle
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TimeZone

object BigDataManager {
    var eventBundle = Bundle()
    fun sendEvent(event: Map<String?, Any?>?) {

        // serializeNulls writes null map values as JSON null instead of dropping them, so every
        // key a caller sets reaches the request; the text is then parsed back into a JsonObject
        // for putBigData.
        val g = GsonBuilder().serializeNulls().create()
        val json = g.toJson(event)
        val jelement = JsonParser.parseString(json)
        // enqueue returns at once, so callers never wait on the request.
        RestControllerFactory.bigData.putBigData(jelement.asJsonObject).enqueue(object :
            Callback<BaseResponseModel<ResponseBody>> {
            // The result of the tracking call is ignored
            override fun onFailure(call: Call<BaseResponseModel<ResponseBody>>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<BaseResponseModel<ResponseBody>>,
                response: Response<BaseResponseModel<ResponseBody>>
            ) {
            }
        })
    }

    /**
     * products holds groups whose cart items are merged into one productList, which is null when
     * products is null; the price arguments are sent as given.
     */
    fun sendOrderEvent(
        eventName: String,
        products: ArrayList<GroupProductItemModel>?,
        totalPrice: Double?,
        orderCode: String?,
        totalDiscount: Double?,
        shippingPrice: Float?,
        failReason: String?
    ) {

        eventBundle = Bundle().apply {
            putString("hostname", "https://www.shop.example")
            putString("platform", "SHOP APP")
            putString("name", eventName)
            putString("eventTime", FirebaseManagerV2.currentTimestamp())
            putString("eventTZ", TimeZone.getDefault().id.toString())
            putString("sessionId", null)
            putString("pageUrl", null)
            putString("referrer", null)
        }
        var event = mapOf<String?, Any?>()
        // plus returns a new map and lets right-hand entries win on a key clash, so the order keys
        // added next replace any common parameter of the same name.
        event = event.plus(CommonManager.buildEventParams(eventName, null))

        event = event.plus(
            mapOf(
                "shippingPrice" to shippingPrice,
                "totalPrice" to totalPrice,
                "orderNo" to orderCode,
                "totalDiscount" to totalDiscount,
                "failReason" to failReason,
                "productList" to products?.map {
                    // Each group's list is copied with null treated as empty, and flatten joins
                    // the copies in order; for example, groups of 2 items, 1 item and a null list
                    // give 3 entries.
                    arrayListOf<CartItemModel>().also { item -> item.addAll(it.productList ?: arrayListOf()) }
                }?.flatten()?.map {
                    // A stock of 1 or 2 gives "true", a stock of 0 or null gives null, and any
                    // other value, such as 5 or -1, gives "false".
                    val lowStock = if (it.availableStock == 0 || it.availableStock == null) null else if ((it.availableStock
                            ?: 0) > 0 && (it.availableStock ?: 0) <= 2
                    ) "true" else "false"

                    // A secondPrice of 0.0 is sent as null, and initialPrice falls back to the
                    // on-screen price when the strike-through price is null or 0.0.
                    ProductModel(
                        lowstockAlert = lowStock,
                        productVariantId = it.variantID,
                        productId = it.productID,
                        oldPrice = if (it.secondPrice == 0.0) null else it.secondPrice,
                        actualPrice = it.actualPriceToShowOnScreen,
                        initialPrice = if (it.strikeThroughPrice != null && it.strikeThroughPrice != 0.0) it.strikeThroughPrice else it.actualPriceToShowOnScreen
                    )

                }
            )
        )

        sendEvent(event)
    }

    /**
     * shareUrl feeds only the common parameters; the other fields are renamed, such as productId
     * to productID and lowstockAlert to lowstock_alert, and fields that are null are still sent.
     */
    fun sendBasketEvent(model: BigDataEventModel) {
        var event = mapOf<String?, Any?>()
        event = event.plus(CommonManager.buildEventParams("BASKET_OPERATIONS", model.shareUrl))
        event = event.plus(
            mapOf(
                "step" to model.step,
                "productID" to model.productId,
                "productVariantID" to model.productVariantId,
                "quantity" to model.quantity,
                "campaignID" to model.campaignID,
                "lowstock_alert" to model.lowstockAlert,
                "eventSource" to model.eventSource,
                "oldPrice" to model.oldPrice,
                "actualPrice" to model.actualPrice,
                "initialPrice" to model.initialPrice,
                "campaignPrice" to model.campaignPrice,
                "widgetName" to model.widgetName
            )
        )
        sendEvent(event)
    }

    /**
     * A basket step of a product from a legacy screen: the event's product fields from its model,
     * the variant, the variant's stock (1 or 2 left is a low-stock alert), the quantity, the source
     * screen and the widget the product was shown in.
     */
    fun sendBasketEvent(event: BigDataBasketEvent, step: BasketSteps, variantId: Int?, stock: Int?, quantity: Int?, eventSource: String?, widgetName: String?) {
        // Unlike the order event, a stock of 0 gives "false" and only a null stock gives null;
        // initialPrice falls back only when the strike-through price is null, and the campaign ID
        // and price come from the first promotion.
        val product = event.productModel
        sendBasketEvent(
            BigDataEventModel(
                step = step.stepName,
                productId = product?.ProductId,
                productVariantId = variantId,
                quantity = quantity,
                campaignID = product?.ProductPromotions?.firstOrNull()?.CampaignId,
                lowstockAlert = stock?.let { if (it in 1..2) "true" else "false" },
                eventSource = eventSource,
                oldPrice = product?.SecondPrice,
                actualPrice = product?.ActualPrice,
                initialPrice = product?.StrikeThroughPrice ?: product?.ActualPrice,
                campaignPrice = product?.ProductPromotions?.firstOrNull()?.PromotedPrice,
                shareUrl = event.shareLink,
                widgetName = widgetName
            )
        )
    }

    /**
     * Uses the same keys and renaming as the model-based sendBasketEvent, but sends them under
     * FAVORITES_OPERATIONS.
     */
    fun sendFavoritesEvent(model: BigDataEventModel){
        var event = mapOf<String?, Any?>()
        event = event.plus(CommonManager.buildEventParams("FAVORITES_OPERATIONS", model.shareUrl))
        event = event.plus(
            mapOf(
                "step" to model.step,
                "productID" to model.productId,
                "productVariantID" to model.productVariantId,
                "quantity" to model.quantity,
                "campaignID" to model.campaignID,
                "lowstock_alert" to model.lowstockAlert,
                "eventSource" to model.eventSource,
                "oldPrice" to model.oldPrice,
                "actualPrice" to model.actualPrice,
                "initialPrice" to model.initialPrice,
                "campaignPrice" to model.campaignPrice,
                "widgetName" to model.widgetName
            )
        )
        sendEvent(event)
    }
}
