/*
 * Builds analytics events for a remote big-data endpoint and sends each one without waiting
 * through BigDataRepository.pushEvent. Two paths exist. Page-view and listing events fill one
 * shared Bundle, which startEvent replaces with fresh base fields, and bundleToJson turns it into
 * a JsonObject. Order, back-in-stock, basket and favourite events merge
 * CommonManager.buildEventParams with event fields into a map that Gson serializes. The two paths
 * encode nulls differently. Bundle values become strings, so null becomes the text "null", while
 * the map path keeps real JSON nulls.
 */
package com.telnedex.beymen.v2.analytics.bigdata

import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.v2.analytics.CommonManager
import com.telnedex.beymen.v2.analytics.FirebaseManagerV2
import com.telnedex.beymen.v2.data.repository.BigDataRepository
import com.telnedex.beymen.v2.data.repository.BigDataRepositoryImpl
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TimeZone
import javax.inject.Inject

/**
 * Gets its repository through injection and holds the in-progress Bundle between startEvent and
 * the send.
 */
class BigDataManager @Inject constructor(
    repositoryImpl: BigDataRepositoryImpl
) {
    private val repository: BigDataRepository = repositoryImpl
    /**
     * Shared mutable state: trackPageView and trackListing each replace it with startEvent, then
     * add fields and send it. A later call swaps it for a new Bundle.
     */
    private var eventBundle: Bundle = Bundle()


    companion object {
        // Flattens a Bundle into a JsonObject of string values. For example, an Int 24 becomes
        // "24", a null value becomes "null", and a nested Bundle becomes its toString text. Only
        // the "items" key is expanded into an array.
        fun bundleToJson(bundle: Bundle): JsonObject {
            val jsonObject = JsonObject()
            for (key in bundle.keySet()) {
                if (key == "items") {
                    // Each product is a nested bundle, serialized as its own JSON object
                    val jsonArray = JsonArray()
                    // Unchecked cast: an "items" value that is not a list of bundles throws
                    // here and aborts the whole conversion.
                    val productList = bundle.get(key) as ArrayList<Bundle>
                    productList.forEach {
                        val jsonObject2 = JsonObject()
                        for (key2 in it.keySet()) {
                            // Each value inside an item is stringified the same way as the
                            // top-level values, so item prices and quantities also arrive as
                            // strings.
                            jsonObject2.addProperty(key2, "${it.get(key2)}")
                        }
                        jsonArray.add(jsonObject2)
                    }
                    jsonObject.add(key, jsonArray)
                } else {
                    // Keys from a Bundle's key set may be null, and the let drops such keys rather
                    // than adding a null property name.
                    key?.let { jsonObject.addProperty(it, "${bundle.get(key)}") }
                }
            }
            return jsonObject
        }
    }

    /**
     * Sends nothing by itself. The send happens inside addUserInfo, so a page view with a null
     * userModel is built but never sent.
     */
    fun trackPageView(
        fireBasePageViewModel: FireBasePageViewModel,
    ) {
        // Must run first, because it replaces eventBundle. Fields put before this call would be
        // lost.
        startEvent(eventName = "PAGE_VIEW")

        eventBundle.apply {
            putString("screen_names", fireBasePageViewModel.screenName)
            putString("product_main_category", fireBasePageViewModel.productMainCategory)
            putString("product_breadcrumbCategory", fireBasePageViewModel.breadCrumbCategory)
            putString("item_brand", fireBasePageViewModel.brand)
            putString("product_seller", fireBasePageViewModel.productSeller)
            putString("product_season", fireBasePageViewModel.productSeason)
            fireBasePageViewModel.previousScreen?.let {
                putString("previous_screen", it)
            }
            putString("item_list_name", BeymenApplication.adBaseUrl)


            // These keys are put with null so they still appear in the JSON, with the text "null",
            // after bundleToJson.
            putString("params", null)
            putString("category", null)
            putString("subCategory", null)
            putString("table_name", null)
            putString("cookieID", null)

            // Passes the shared bundle. addUserInfo adds device and user fields to it and then
            // sends it.
            fireBasePageViewModel.userModel?.let {
                addUserInfo(
                    this,
                    it
                )
            }
        }
    }


    /**
     * Adds fixed device and platform fields and the user identity fields to the given bundle, then
     * sends it. Every call therefore ends with a network request.
     */
    fun addUserInfo(bundle: Bundle, userModel: UserModel?) {
        bundle.apply {
            putString("device", "Android")
            putString("os", "Android")
            putString("browser", "Android")
            putString("osversion", Build.VERSION.RELEASE)
            putString("version", "3.36.0")
            // Reads the uuid stored in preferences. It is sent only after md5Hex, never as raw
            // text.
            val uuid: String = BeymenApplication.getPreferences().getString("uuid")
            putString("userId", FirebaseManagerV2.md5Hex(uuid))
            putString("hostname", "https://www.shop.example")
            putString("platform", "SHOP APP")
            putString("lang", "TR")
            userModel?.let {
                it.externalSystemCode?.let {
                    putString("mdmID", it)
                }
                // genderID is turned into a string before hashing, so a null genderID is hashed as
                // the text "null".
                putString("gender", FirebaseManagerV2.md5Hex("${it.genderID}"))
                // Unlike gender and email, the ecomId is sent as plain text.
                putString("ecomId", "${it.ID}")
                it.email?.let {
                    putString("email", FirebaseManagerV2.md5Hex(it))
                }
            }
        }
        sendEventToBigData(bundle)
    }

    /**
     * The map path. Insertion order of the LinkedHashMap carries through to key order in the JSON.
     */
    fun sendEvent(keyStep: LinkedHashMap<String, Any?>) {
        // serializeNulls keeps null map entries as JSON null instead of dropping them, so the
        // receiver always sees the full key set.
        val gson = GsonBuilder().serializeNulls().create()
        val jsonString = gson.toJson(keyStep)
        // Re-parses the string because pushEvent takes a JsonObject, not a map.
        val jsonObject = JsonParser.parseString(jsonString).asJsonObject
        // Sends asynchronously. Both callbacks are empty, so the response and any failure are
        // ignored and nothing is retried.
        repository.pushEvent(jsonObject).enqueue(object : Callback<BaseResponseModel<ResponseBody>> {
            override fun onResponse(
                call: Call<BaseResponseModel<ResponseBody>>,
                response: Response<BaseResponseModel<ResponseBody>>
            ) {

            }

            override fun onFailure(call: Call<BaseResponseModel<ResponseBody>>, t: Throwable) {

            }

        })
    }

    /**
     * The bundle path. It serializes the bundle with bundleToJson and then sends it as sendEvent
     * does.
     */
    fun sendEventToBigData(bundle: Bundle) {
        Log.d("FIREBASETAG", "keyStep:" + bundleToJson(bundle))
        val requestBody = bundleToJson(bundle)
        repository.pushEvent(requestBody).enqueue(object :
            Callback<BaseResponseModel<ResponseBody>> {
            override fun onResponse(
                call: Call<BaseResponseModel<ResponseBody>>,
                response: Response<BaseResponseModel<ResponseBody>>
            ) {
            }

            override fun onFailure(call: Call<BaseResponseModel<ResponseBody>>, t: Throwable) {
            }
        })
    }

    /**
     * Plus on maps lets the right-hand keys win. Any key shared with the common params, such as
     * "lang", takes the value given here.
     */
    fun sendOrderEvent(
        step: String,
        totalPrice: Double?,
        orderCode: String?,
        totalDiscount: Double?,
        shipmentPrice: Float?,
        failReason: String?
    ) {
        val commonParams = CommonManager.buildEventParams(step, null)
        // The "lang" slot holds failReason when it is non-null and "TR" otherwise.
        val eventParams: LinkedHashMap<String, Any?> =
            (commonParams + mapOf(
                "totalPrice" to totalPrice,
                "orderCode" to orderCode,
                "totalDiscount" to totalDiscount,
                "shipmentPrice" to shipmentPrice,
                "lang" to (failReason ?: "TR")
            )) as LinkedHashMap<String, Any?>

        sendEvent(eventParams)
    }

    fun sendBackInStockEvent(
        productVariantId: Int?,
        shareUrl: String?,
        productId: String?
    ) {

        // The shareUrl goes to buildEventParams, and the step is always "add" for this event.
        val commonParams = CommonManager.buildEventParams("NOTIFICATION_OPERATIONS", shareUrl)
        val eventParams: LinkedHashMap<String, Any?> =
            (commonParams + mapOf(
                "step" to "add",
                "notificationName" to "BackInStockNotification",
                "productId" to productId,
                "productVariantId" to productVariantId
            )) as LinkedHashMap<String, Any?>

        sendEvent(eventParams)
    }

    /**
     * Builds the same field set as sendFavouriteEvent and differs only in the event name given to
     * buildEventParams.
     */
    fun sendBasketEvent(
        bigDataEventModel: BigDataEventModel,

    ) {
        val commonParams = CommonManager.buildEventParams("BASKET_OPERATIONS", bigDataEventModel.shareUrl)
        val eventParams: LinkedHashMap<String, Any?> =
            (commonParams + mapOf(
                "step" to bigDataEventModel.step,
                "productId" to bigDataEventModel.productId,
                "productVariantId" to bigDataEventModel.productVariantId,
                "quantity" to bigDataEventModel.quantity,
                "campaignId" to bigDataEventModel.campaignID,
                "lowStock_Alert" to bigDataEventModel.lowstockAlert,
                "eventSource" to bigDataEventModel.eventSource,
                // A zero old price is reported as missing
                "oldPrice" to (if (bigDataEventModel.oldPrice == 0.0) null else bigDataEventModel.oldPrice),
                "actualPrice" to bigDataEventModel.actualPrice,
                "initialPrice" to bigDataEventModel.initialPrice,
                "campaignPrice" to bigDataEventModel.campaignPrice,
                "pageUrl" to bigDataEventModel.pageUrl,
                "lang" to "TR"
            )) as LinkedHashMap<String, Any?>


        Log.d("BasketEvent", "sendEventToNewBigDataForBasket: ${eventParams}")
        sendEvent(eventParams)

    }

    /**
     * Sends the same product and price fields as sendBasketEvent under the FAVORITES_OPERATIONS
     * name.
     */
    fun sendFavouriteEvent(
        bigDataEventModel: BigDataEventModel,

    ) {
        val commonParams = CommonManager.buildEventParams("FAVORITES_OPERATIONS", bigDataEventModel.shareUrl)
        val eventParams: LinkedHashMap<String, Any?> =
            (commonParams + mapOf(
                "step" to bigDataEventModel.step,
                "productId" to bigDataEventModel.productId,
                "productVariantId" to bigDataEventModel.productVariantId,
                "quantity" to bigDataEventModel.quantity,
                "campaignId" to bigDataEventModel.campaignID,
                "lowStock_Alert" to bigDataEventModel.lowstockAlert,
                "eventSource" to bigDataEventModel.eventSource,
                // A zero old price is reported as missing
                "oldPrice" to (if (bigDataEventModel.oldPrice == 0.0) null else bigDataEventModel.oldPrice),
                "actualPrice" to bigDataEventModel.actualPrice,
                "initialPrice" to bigDataEventModel.initialPrice,
                "campaignPrice" to bigDataEventModel.campaignPrice,
                "pageUrl" to bigDataEventModel.pageUrl,
                "lang" to "TR"
            )) as LinkedHashMap<String, Any?>


        Log.d("BasketEvent", "sendEventToNewBigDataForFavourite: ${eventParams}")
        sendEvent(eventParams)

    }
    /**
     * Builds a listing event on the shared bundle. It is sent only when userModel is non-null, and
     * unlike trackPageView it adds no user or device fields.
     */
    fun trackListing(
        userModel: UserModel?,
        step: ListingStep,
        listingType: ListingType,
        sortingType: String?,
        productResultsCount: Int,
        listingContext: String?,
        top12Ids: List<Int>?
    ) {
        startEvent(eventName = "LISTING_OPERATIONS")
        eventBundle.apply {
            // The enum constant name is sent, for example "SORTING", while the listing type sends
            // its value text.
            putString("step", step.name)
            putString("listingType", listingType.value)
            putString("sortingType", sortingType)
            // Stored as an Int, but bundleToJson sends it as a string, so 24 arrives as "24".
            putInt("productResultsCount", productResultsCount)
            putString("listingContext", listingContext)
            // For example, [101, 202] becomes "101,202", and a null list stores null, which is
            // sent as "null".
            putString("top_12_id", top12Ids?.joinToString(","))
        }
        userModel?.let {
            sendEventToBigData(eventBundle)
        }
    }

    /**
     * Starts a new event by replacing eventBundle with the base fields. The previous bundle is
     * dropped, not cleared in place.
     */
    private fun startEvent(eventName: String) {
        eventBundle = Bundle().apply {
            putString("hostname", "https://www.shop.example")
            putString("platform", "SHOP APP")
            putString("name", eventName)
            // Event time comes from FirebaseManagerV2.currentTimestamp. eventTZ records the
            // device's default time-zone ID alongside it.
            putString("eventTime", FirebaseManagerV2.currentTimestamp())
            putString(
                "eventTZ",
                TimeZone.getDefault().id
                    .toString()
            )
            putString("cookiesAllCompanies", null)
            // Uses the session ID stored in preferences when the event starts, not when it is
            // sent.
            putString("sessionId", BeymenApplication.getPreferences().getString("sessionId"))
            putString("pageUrl", null)
            putString("referrer", null)
            putString("userAgent", null)
        }
    }


}
