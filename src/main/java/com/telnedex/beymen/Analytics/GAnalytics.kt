/*
 * Sends app events to Firebase Analytics, and sends basket and user events as a JSON post to a
 * big-data service as well. Most send methods call initEvent first, which replaces the shared
 * bundle field and writes the device user properties and the common keys. They then set user
 * properties from the user model, add their own keys and log the bundle under a Firebase event
 * name. sendEventToBigData must run after an event's keys are in place, because it adds identity
 * keys to that same bundle and sends all of its keys.
 */
package com.telnedex.beymen.Analytics

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.ProductClickModel
import com.telnedex.beymen.model.responses.UserPropertyResponse
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TimeZone
import androidx.core.os.bundleOf

class GAnalytics(context: Context) : BaseAnalytics() {

    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * Replaced by a fresh Bundle at the start of each event, in initEvent or sendFavoriteEvent, so
     * any key put before that reset is lost.
     */
    var bundle: Bundle = Bundle()
    /**
     * Points to the same object as bundle after each big-data send, not a copy, until the next
     * reset replaces bundle.
     */
    var lastBigDataBundle: Bundle = Bundle()


    override fun sendProductDetailEvent(
        product: ProductDetailResponseModel?,
        user: UserModel?,
        quantity: String,
        userProperty: UserPropertyResponse?,
        size: String?,
        step: String?
    ) {

        // Must come before any put, since it swaps in a new bundle.
        initEvent("BASKET_OPERATIONS")

        setUserProperties(user, userProperty)


        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            buildProductDetailBundles(
                arrayListOf(product),
                quantity.toDouble(),
                variant = size

            )
        )
        step?.let {
            bundle.putString("step", it)
        }
        bundle.putString("step", "add")
        bundle.putString("screen_names", "/sizeselect")
        bundle.putString("previous_screen", null)
        bundle.putString("currency", "TRY")
        // A null product still logs ADD_TO_CART, with these product keys stored as null and no
        // VALUE key.
        bundle.putString("product_breadcrumbCategory", product?.BreadcrumbCategory)
        bundle.putString("dL_event", "addToCartFromPopup")
        bundle.putString("product_seller", product?.Seller?.SellerTitle)
        bundle.putString("product_season", product?.GtmModel?.pseas)
        bundle.putDouble(FirebaseAnalytics.Param.QUANTITY, quantity.toDouble())
        product?.ActualPrice?.let {
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, it.toDouble())
        }
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.ADD_TO_CART,
            bundle
        )
        // Runs after logEvent, so the big-data post carries this event's keys plus the identity
        // keys; with a null user nothing is posted.
        user?.let {
            sendEventToBigData(it)
        }
    }

    override fun sendAddToBasketEvent(model: AddToBasketAndFavoriteSelectSizeModel?) {
        // No user properties are set for this event.
        initEvent("AddToFavoritePopUp")
        model?.productId?.let {
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                it
            )
        }
        // brandName fills both ITEM_NAME and ITEM_BRAND.
        model?.brandName?.let {
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_NAME, it

            )
        }
        model?.category?.let {
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_CATEGORY,
                it

            )
        }
        model?.color?.let {
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                it
            )
        }
        model?.brandName?.let {
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_BRAND,
                it

            )
        }
        // The one price goes to both PRICE and VALUE, so 250 gives 250.0 under each.
        model?.price?.let {
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, it.toDouble())
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, it.toDouble())
        }
        bundle.putString("product_main_category", "")
        bundle.putString("product_breadcrumbCategory", "")
        // With no brand, ITEM_BRAND is an empty string, so the key is present in every event of
        // this kind.
        if (model?.brandName == null) bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "")
        bundle.putString("product_seller", "")
        bundle.putString("product_season", "")
        bundle.putString("screen_names", "/sizeselect")
        bundle.putString("previous_screen", null)
        bundle.putString("currency", "TRY")
        firebaseAnalytics.logEvent("AddToFavoritePopUp", bundle)

    }

    override fun sendBundleEvent(bundle: Bundle) {

        // Logs the caller's bundle unchanged; the shared bundle, the common keys and the user
        // properties are not touched.
        firebaseAnalytics.logEvent("qr",bundle)
    }
    override fun sendPageViewEvent(model: FireBasePageViewModel) {
        initEvent("PAGE_VIEW")
        setUserProperties(model.userModel, model.userProperty)
        setDefaultEventParameters()
        // This writes back into the model, so the caller's object also reads (entrance)
        // afterwards, and the let below always puts previous_screen.
        if (model.previousScreen == null) model.previousScreen = "(entrance)"
        bundle.putString("screen_names", model.screenName)
        bundle.putString("product_main_category", model.productMainCategory)
        bundle.putString("product_breadcrumbCategory", model.breadCrumbCategory)
        bundle.putString("item_brand", model.brand)
        bundle.putString("product_seller", model.productSeller)
        bundle.putString("product_season", model.productSeason)
        model.previousScreen?.let {
            bundle.putString("previous_screen", it)
        }

        bundle.putString("item_list_name", BeymenApplication.adBaseUrl)
        // These keys are stored with null values, so they are present on the event but empty.
        bundle.putString("params", null)
        bundle.putString("category", null)
        bundle.putString("subCategory", null)
        bundle.putString("table_name", null)
        bundle.putString("cookieID", null)

        firebaseAnalytics.logEvent("screen_view", bundle)
        // The screen just viewed is the previous screen of the next page view.
        BeymenApplication.pageViewSource = model.screenName
    }

    override fun sendProductClickEvent(model: ProductClickModel) {
        initEvent("PRODUCT_CLICK")
        // The user comes from stored client preferences, not from the click model.
        setUserProperties(
            userModel = BeymenApplication.clientPreferences.getUser(),
            userProperty = BeymenApplication.clientPreferences.getUserProperty()
        )
        setDefaultEventParameters()
        // With a null itemPosition the list is null and ITEMS is stored as null. Otherwise the
        // position goes through toInt and productList is wrapped as the only element of a list.
        val list = model.itemPosition?.let {
            buildProductListBundles(it.toInt(), model.category, listOf(model.productList).toList())
        }
        bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, list)
        bundle.putString("dL_event", "productClickFromPopup")
        bundle.putString("product_main_category", "")
        bundle.putString("product_breadcrumbCategory", "")
        bundle.putString("item_brand", "")

        bundle.putString("product_seller", "")
        bundle.putString("product_season", "")
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, model.listId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, model.listName)
        bundle.putString("screen_names", model.screenName)
        bundle.putString("previous_screen", model.previousScreen)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    override fun sendCustomEvent(eventName: String, itemName: String?, itemId: String?) {
        // The caller's eventName becomes both the name key and the Firebase event name, so it must
        // meet Firebase's event-name rules.
        initEvent(eventName)
        // Uses the literal upper-case keys ITEM_NAME and ITEM_ID rather than the Param constants
        // used elsewhere in this class.
        itemName?.let {
            bundle.putString("ITEM_NAME", itemName)
        }
        itemId?.let {
            bundle.putString("ITEM_ID", itemId)
        }
        bundle.putString("item_list_name", BeymenApplication.adBaseUrl)
        bundle.putString("product_main_category", "")
        bundle.putString("product_breadcrumbCategory", "")
        bundle.putString("item_brand", "")
        bundle.putString("product_seller", "")
        bundle.putString("product_season", "")

        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun sendFavoriteEvent(
        product: ProductDetailResponseModel?,
        size: String?, step: BaseAnalytics.FavoriteStep
    ) {
        // Resets the bundle without initEvent, so this event has no hostname, platform or null
        // placeholder keys, and no Adjust call is made.
        bundle = Bundle()
        setDefaultEventParameters()
        bundle.putString("name", "FAVORITES_OPERATIONS")
        bundle.putString("eventTime", "${currentTimestamp()}")
        bundle.putString(
            "eventTZ",
            TimeZone.getTimeZone(TimeZone.getDefault().id).id.toString()
        )
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
        // productId is left out when there is no product or no id, while productSize may be stored
        // as null.
        if (product != null && product.ProductId != null) {
            bundle.putString("productId", product.ProductId.toString())
        }
        bundle.putString("productSize", size)
        bundle.putString("table_name", "FAVORITES_OPERATIONS")
        bundle.putString("step", step.stepName)
        // Here the quantity is the string "1", not the double used for ADD_TO_CART.
        bundle.putString(FirebaseAnalytics.Param.QUANTITY, "1")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)
    }

    override fun sendUserProperties(
        screenName: String,
        user: UserModel?,
        userProperty: UserPropertyResponse?
    ) {
        initEvent("USER_OPERATIONS")
        setUserProperties(user, userProperty)
        bundle.putString("screen_names", screenName)
        // This is the last screen recorded by sendPageViewEvent.
        bundle.putString("previous_screen", BeymenApplication.pageViewSource)
        bundle.putString("params", null)
        bundle.putString("cookieID", null)
        // Only signin, signup, update and signout log a Firebase event. Any other screenName logs
        // nothing, yet the big-data post below still runs when a user is given.
        when (screenName) {
            "signin" -> firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.LOGIN,
                bundle
            )
            "signup" -> firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SIGN_UP,
                bundle
            )
            "update" -> firebaseAnalytics.logEvent(
                "user_update",
                bundle
            )
            "signout" -> firebaseAnalytics.logEvent(
                "user_logout",
                bundle
            )
        }
        user?.let {
            sendEventToBigData(it)
        }

    }

    /**
     * Adds device and identity keys to whatever the last event left in bundle and posts every key
     * as JSON, so it belongs right after that event's logEvent.
     */
    fun sendEventToBigData(user: UserModel?) {
        bundle.putString("device", "Android")
        bundle.putString("os", "Android")
        bundle.putString("browser", "Android")
        bundle.putString("osversion", Build.VERSION.RELEASE)
        val uuid =
            BeymenApplication.clientPreferences.getString("uuid")
        // The stored uuid is sent only as its md5 hash, as is the email below, while ecomId goes
        // as plain text.
        bundle.putString("userId", md5(uuid))
        // Replaces the hostname that initEvent set, so the JSON carries this value while the
        // Firebase event that was already logged kept the other one.
        bundle.putString("hostname", "store.example")
        bundle.putString("platform", "STORE APP")
        if (user != null) {
            user.externalSystemCode?.let {
                bundle.putString("mdmID", it)
            }
            user.ID.let {
                bundle.putString("ecomId", it.toString())
            }
            user.email?.let {
                bundle.putString("email", md5(it))
            }
        }


        val service = RestControllerFactory.bigData
        var json = JsonObject()
        lastBigDataBundle = bundle
        for (key in lastBigDataBundle.keySet()) {
            if (key == FirebaseAnalytics.Param.ITEMS) {
                var array = JsonArray()
                // Only the "items" key (the events' product bundles) is read as a list of bundles
                // and turned into a JSON array of objects whose values are all strings; any other
                // key, including a nested list, goes through toString() as a single string property.
                val arr = lastBigDataBundle.get(key) as ArrayList<Bundle>
                for (i in arr) {
                    var item = JsonObject()
                    for (key2 in i.keySet()) {
                        // Kotlin's toString on a null value gives "null", so a missing item field
                        // is sent as that text, and a price of 250.0 is sent as "250.0".
                        item.addProperty(key2, i.get(key2).toString())
                    }
                    array.add(item)
                }

                json.add(key, array)
            } else {
                // Every other value becomes a JSON string, and a null value such as
                // previous_screen is sent as the text "null", not as JSON null.
                json.addProperty(key, lastBigDataBundle.get(key)?.toString() ?: "null")
            }
        }

        // The request is queued asynchronously and both callbacks are empty, so the caller never
        // learns whether the post succeeded or failed.
        service.putBigData(json).enqueue(
            object : Callback<BaseResponseModel<ResponseBody>> {
                override fun onFailure(call: Call<BaseResponseModel<ResponseBody>>, t: Throwable) {

                }

                override fun onResponse(
                    call: Call<BaseResponseModel<ResponseBody>>,
                    response: Response<BaseResponseModel<ResponseBody>>
                ) {

                }

            }
        )
    }

    /**
     * Starts a new bundle and fills in the keys shared by most events. Every key put before this
     * call is discarded.
     */
    fun initEvent(eventName: String) {
        bundle = Bundle()
        firebaseAnalytics.setUserProperty("device", "Android")
        firebaseAnalytics.setUserProperty("os", "Android")
        firebaseAnalytics.setUserProperty("browser", "Android")
        firebaseAnalytics.setUserProperty("osversion", Build.VERSION.RELEASE)
        // The version is a fixed string here, not read from the installed package.
        firebaseAnalytics.setUserProperty("version", "3.36.0")

        // Hands the Firebase instance id to Adjust off the calling thread
        runBlocking {
            // runBlocking returns only when this child finishes, so the caller still waits for
            // trackHome even though it runs on the Default dispatcher.
            launch(Dispatchers.Default) {
                AdjustManager.trackHome(firebaseAnalytics.firebaseInstanceId)
            }
        }

        bundle.putString("hostname", "https://www.store.example")
        bundle.putString("platform", "STORE APP")

        bundle.putString("name", eventName)
        bundle.putString("eventTime", "${currentTimestamp()}")
        // Looks up the default zone by its id and returns that same id, for example "UTC" on a
        // device set to UTC.
        bundle.putString(
            "eventTZ", TimeZone.getTimeZone(TimeZone.getDefault().id).id.toString()
        )
        // These placeholders are stored as null and reach big-data as the string "null".
        bundle.putString("cookiesAllCompanies", null)
        bundle.putString("sessionId", null)
        bundle.putString("pageUrl", null)
        bundle.putString("referrer", null)
        bundle.putString("userAgent", null)

    }

    fun setDefaultEventParameters() {
        val deviceParams = bundleOf("device_platform" to "android")
        // Firebase adds default parameters to every event logged afterwards, so device_platform is
        // attached to later events as well, including those from methods that never call this.
        firebaseAnalytics.setDefaultEventParameters(deviceParams)
    }

    /**
     * With a null userModel nothing is written, even when userProperty is given.
     */
    fun setUserProperties(userModel: UserModel? = null, userProperty: UserPropertyResponse? = null) {

        if (userModel != null) {
            userModel.email?.let {
                // The user id is the md5 of the email, the same hash that is sent as email and
                // userName below.
                firebaseAnalytics.setUserId(BaseAnalytics.md5(it))
            }

            userModel.externalSystemCode?.let {
                firebaseAnalytics.setUserProperty(
                    "mdmID",
                    it
                )
            }
            userModel.cellPhone?.let {
                firebaseAnalytics.setUserProperty(
                    "phone",
                    BaseAnalytics.md5(it)
                )
            }
            // genderID is hashed in its string form, so a value of 1 is sent as the md5 of "1".
            firebaseAnalytics.setUserProperty(
                "gender",
                BaseAnalytics.md5(userModel.genderID.toString())
            )
            firebaseAnalytics.setUserProperty("ecomId", userModel.ID.toString())
            // A null birthday passes null, which clears the birthdate property in Firebase.
            firebaseAnalytics.setUserProperty(
                "birthdate",
                if (userModel.birthday != null) BaseAnalytics.md5(userModel.birthday!!) else null
            )
            if (userModel.email != null) {
                firebaseAnalytics.setUserProperty("email", BaseAnalytics.md5(userModel.email!!))
                firebaseAnalytics.setUserProperty("userName", BaseAnalytics.md5(userModel.email!!))
            }
            if (userProperty != null) {
                // Each userProperty field below is written only when it is present, except
                // transaction_count, which is written whenever userProperty exists.
                firebaseAnalytics.setUserProperty(
                    "transaction_count",
                    userProperty.userTransactionCount.toString()
                )
            }
            if (userProperty != null) {

                userProperty.userLastPurchaseTime?.let {
                    firebaseAnalytics.setUserProperty("last_transaction_date", it)
                }

            }
            if (userProperty != null) {
                userProperty.userFirstPurchaseTime?.let {
                    firebaseAnalytics.setUserProperty(
                        "first_transaction_date",
                        it
                    )
                }
            }

            if (userProperty != null) {
                userProperty.customerStatus?.let {
                    firebaseAnalytics.setUserProperty("user_status", it)
                }

            }
            if (userProperty != null) {
                userProperty.userStatus?.let {
                    firebaseAnalytics.setUserProperty("user_customer_status", it)
                }
            }
            if (userProperty != null) {
                userProperty.customerType?.let {
                    firebaseAnalytics.setUserProperty("user_customertype", it)
                }
            }
            if (userProperty != null) {
                userProperty.memberSince?.let {
                    firebaseAnalytics.setUserProperty("memberSince", it)
                }

            }
            // Only the last entry of a non-empty orderLocations list is sent as location.
            if (userProperty != null && userProperty.orderLocations != null && userProperty.orderLocations.size > 0) {
                userProperty.orderLocations?.let {
                    firebaseAnalytics.setUserProperty("location", it.last() as String)
                }

            }
            var adid = ""
            // getAdid delivers the id through a callback that may run after this method returns,
            // so the adid property is set only at that point.
            Adjust.getAdid {
                adid = it
                firebaseAnalytics!!.setUserProperty("adid", adid)
            }
        }

    }
}
