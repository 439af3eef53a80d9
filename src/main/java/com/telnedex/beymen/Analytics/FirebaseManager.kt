/*
 * Gathers the app's Firebase Analytics reporting in one singleton. User properties are set on one
 * shared FirebaseAnalytics instance. A global attribute bundle built by setGlobalAttributes is
 * copied into the product-detail and try-on events, and toJson flattens that same bundle into a
 * Gson object. Basket and favourite steps are passed on to BeymenApplication.analytics, and
 * promotions are logged with a fresh bundle. Until setGlobalAttributes runs, globalAttributes is
 * an empty bundle, so events that copy it carry only their own keys.
 */
package com.telnedex.beymen.Analytics

import android.os.Build
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.TryOnClickModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductStockResponseModel
import com.telnedex.beymen.model.responses.UserPropertyResponse
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object FirebaseManager {

    /**
     * Created once, when the object is first used, so BeymenApplication.appContext must already be
     * set by then.
     */
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(BeymenApplication.appContext)

    /**
     * Replaced with a new bundle on each setGlobalAttributes call, so keys from an earlier call do
     * not carry over.
     */
    var globalAttributes = Bundle()

    /**
     * Written only by toJson, which points it at the same bundle instance as globalAttributes.
     */
    var currentAttributes = Bundle()

    /**
     * Turns the global attributes into a JSON object whose values are all strings, with
     * productList as an array of objects.
     */
    fun toJson(): JsonObject {
        val jsonObject = JsonObject()
        currentAttributes = globalAttributes

        for (key in currentAttributes.keySet()) {
            // productList is read as a list of Bundles, and each Bundle becomes one JSON object in
            // the array.
            if (key == "productList") {
                val jsonArray = JsonArray()
                val value = currentAttributes.get(key) as ArrayList<Bundle>
                for (item in value) {
                    val jsonObject = JsonObject()
                    for (key2 in item.keySet()) {
                        // A null value in an item becomes the text "null", because toString is
                        // called on a nullable value.
                        jsonObject.addProperty(key2, item.get(key2).toString())
                    }
                    jsonArray.add(jsonObject)
                }
                // The inner jsonObject is out of scope here, so the array is added to the outer
                // result object.
                jsonObject.add(key, jsonArray)
            } else if (key != null) {
                // Keys stored with null, such as sessionId or pageUrl from setGlobalAttributes,
                // come out as the string "null".
                jsonObject.addProperty(key, currentAttributes.get(key)?.toString() ?: "null")
            }
        }

        return jsonObject
    }

    fun setGlobalAttributes(name: String) {

        // Starts from an empty bundle so that only the keys set below are present.
        globalAttributes = Bundle()
        analytics.setUserProperty("device", "Android")
        analytics.setUserProperty("os","Android")
        analytics.setUserProperty("browser","Android")
        analytics.setUserProperty("osversion", android.os.Build.VERSION.RELEASE)
        analytics.setUserProperty("version", "3.36.0")
        // runBlocking waits for the launched child, so this method returns only after trackHome
        // has finished on the Default dispatcher.
        runBlocking {
            launch(Dispatchers.Default) {
                AdjustManager.trackHome(analytics.firebaseInstanceId)
            }
        }


        globalAttributes.putString("hostname","https://www.shop.example")
        globalAttributes.putString("platform","SHOP APP")
        globalAttributes.putString("name",name)

        // A local time with no zone; the zone goes separately in eventTZ.
        val eventTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss"))



        // The zone ID of the device's default time zone.
        val eventTZ = TimeZone.getDefault().id.toString()
        globalAttributes.putString("eventTime",eventTime)
        globalAttributes.putString("eventTZ",eventTZ)
        // These keys are stored with null values, so they are present in the bundle but carry no
        // data.
        globalAttributes.putString("cookiesAllCompanies",null)
        globalAttributes.putString("sessionId",null)
        globalAttributes.putString("pageUrl",null)
        globalAttributes.putString("referrer",null)
        globalAttributes.putString("userAgent",null)
    }

    /**
     * Does nothing when model is null; when response is null, only the properties taken from the
     * model are set.
     */
    fun setUserAttributes(model: UserModel?, response: UserPropertyResponse?) {
        model?.let {
            // The user id and the email-derived properties are MD5 hex of the email, never the
            // address itself.
            it.email?.let { mail -> analytics.setUserId(md5(mail)) }
            it.externalSystemCode?.let { code -> analytics.setUserProperty("mdmID", code) }
            it.cellPhone?.let { code -> analytics.setUserProperty("phone", md5(code)) }
            analytics.setUserProperty("gender", md5(it.genderID.toString()))
            analytics.setUserProperty("ecomId", it.ID.toString())
            analytics.setUserProperty("birthdate", it.birthday?.let { birthday -> md5(birthday) })

            it.email?.let {email ->
                analytics.setUserProperty("email", md5(email))
                analytics.setUserProperty("userName", md5(email))
            }
            // The count is set whenever a response is given; the optional fields after it are set
            // only when non-null.
            response?.let { analytics.setUserProperty("transaction_count", it.userTransactionCount.toString()) }
            response?.let { it.userLastPurchaseTime?.let { act -> analytics.setUserProperty("last_transaction_date",act) } }
            response?.let { it.userFirstPurchaseTime?.let { act -> analytics.setUserProperty("first_transaction_date",act) } }
            response?.let { it.customerStatus?.let { cs -> analytics.setUserProperty("user_status",cs) } }
            response?.let { it.userStatus?.let { custs -> analytics.setUserProperty("user_customer_status",custs) } }
            response?.let { it.customerType?.let { ct -> analytics.setUserProperty("user_customertype",ct) } }
            response?.let { it.memberSince?.let { ms -> analytics.setUserProperty("memberSince",ms) } }

            if (response != null){
                // Only the first order location is reported.
                if(response.orderLocations != null && response.orderLocations.count()>0){
                    response?.let {
                        it.orderLocations?.let { location -> analytics.setUserProperty("location",location.first()) }
                    }

                }

            }
            // adid is sent from the callback, once Adjust has delivered it.
            var adid: String = ""
            Adjust.getAdid {
                adid = it
                analytics.setUserProperty("adid", adid)
            }


        }
    }

    /** The number that ends the path of a product address, e.g. 12345 in ".../urun-adi-p-12345?x=1"; null without one. */
    fun getProductIdFromUrl(url: String): String? =
        Regex("(\\d+)/?$").find(url.substringBefore("?"))?.groupValues?.get(1)

    /**
     * Returns the text after the first ".com" match, up to any "?"; with no match, getOrElse gives
     * the empty path, and empty input gives "".
     */
    fun extractPath(url: String): String{
        return if (url.length > 0){
            val host: List<String> = ".com".toRegex().split(url)
            val path = host.getOrElse(1) { "" }.split("?")
            return path[0]
        }
        else return ""



    }

    fun md5(input:String): String {
        val md = MessageDigest.getInstance("MD5")
        // Each digest byte is written as two lowercase hex digits, so the result is always 32
        // characters; for example, byte 0x0a becomes "0a".
        return md.digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /**
     * Logs a promotion event (e.g. view_promotion) of one banner with its promotion id and name,
     * creative and slot.
     */
    fun logPromotionEvent(event: String, promotionId: String?, promotionName: String?, creativeName: String?, creativeSlot: String?) {
        // A fresh bundle, so global attributes are not attached to promotion events.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, promotionId)
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promotionName)
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
        analytics.logEvent(event, bundle)
    }

    /**
     * A basket step of a product detail's product. The product, user, quantity, size and step go
     * through the app's analytics sender (BASKET_OPERATIONS); name, source, the four flags, list
     * name and previous screen are the callers' context of the step.
     */
    fun logBasketOperation(
        name: String,
        source: String?,
        isFromFavorites: Boolean,
        isFromCart: Boolean,
        isFromSelectSize: Boolean,
        isRemove: Boolean,
        product: ProductDetailResponseModel?,
        user: UserModel?,
        quantity: String,
        userProperty: UserPropertyResponse?,
        size: String?,
        listName: String?,
        step: String?,
        previousScreen: String?
    ) {
        // Only the product, user, quantity, user property, size and step are forwarded.
        BeymenApplication.analytics.sendProductDetailEvent(product, user, quantity, userProperty, size, step)
    }

    /** A favourites step of a product detail's product, sent as FAVORITES_OPERATIONS with the chosen size. */
    fun logFavorite(product: ProductDetailResponseModel?, user: UserModel?, size: String?, step: FavoriteStep) {
        // No property response is passed, so only the model-derived user properties are refreshed.
        setUserAttributes(user, null)
        // Maps the step by constant name; valueOf throws IllegalArgumentException if
        // BaseAnalytics.FavoriteStep has no constant with that name.
        BeymenApplication.analytics.sendFavoriteEvent(product, size, BaseAnalytics.FavoriteStep.valueOf(step.name))
    }

    /** The view of a product detail (view_item): the product in the chosen colour, its stock and the list it came from. */
    fun logProductDetail(
        source: String?,
        product: ProductDetailResponseModel?,
        color: String?,
        stock: ProductStockResponseModel?,
        user: UserModel?,
        userProperty: UserPropertyResponse?,
        listName: String?
    ) {
        setUserAttributes(user, userProperty)
        // A copy of the global bundle, so the event keys added below do not end up in
        // globalAttributes.
        val bundle = Bundle(globalAttributes)
        bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, BaseAnalytics.buildProductDetailBundles(arrayListOf(product), 1.0, color))
        bundle.putString("screen_names", source)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
        bundle.putString("product_breadcrumbCategory", product?.BreadcrumbCategory)
        bundle.putString("productVariantID", stock?.MatchedVariantId)
        // This is "true" only when stock is present and flagged out of stock; a null stock gives
        // "false".
        bundle.putString("isOutOfStock", (stock?.IsOutOfStock == true).toString())
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    /** A tap on a product's virtual try-on. */
    fun logTryOnClick(model: TryOnClickModel) {
        // Starts from a copy of the global attributes, like logProductDetail.
        val bundle = Bundle(globalAttributes)
        // A null id leaves ITEM_ID with a null value instead of the text "null".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, model.id?.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, model.brandName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, model.brand)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, model.category)
        bundle.putString("screen_names", model.screenName)
        analytics.logEvent("try_on_click", bundle)
    }
}
