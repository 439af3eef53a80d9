/*
 * Each public send method goes through sendEvent. sendEvent turns the model into a JSON object on
 * the caller's thread, adds the extra values and the fixed name and id members, then queues the
 * POST on one background thread. The answer comes back through a main-looper Handler, and it is
 * null on any failure. There, recommendations or the search lambda turn it into model objects for
 * the callback. sendEvent reads the preferences and data center URL that init stores, on every
 * call.
 */
package com.dornetra.segmentifyandroidsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dornetra.segmentifyandroidsdk.model.BannerGroupViewModel
import com.dornetra.segmentifyandroidsdk.model.BannerOperationsModel
import com.dornetra.segmentifyandroidsdk.model.BasketModel
import com.dornetra.segmentifyandroidsdk.model.CheckoutModel
import com.dornetra.segmentifyandroidsdk.model.PageModel
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.dornetra.segmentifyandroidsdk.model.SearchPageModel
import com.dornetra.segmentifyandroidsdk.model.SearchResponseModel
import com.dornetra.segmentifyandroidsdk.model.UserModel
import com.dornetra.segmentifyandroidsdk.utils.ClientPreferences
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Executors
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The recommendation SDK: sends page, basket, checkout, user, search, widget and banner events under
 * the user's and session's ids, and hands the recommendations that answer them to the callbacks
 * (on the main thread). Until [init] has run, events are dropped.
 */
object DornetraManager {
    private const val TAG = "DornetraManager"

    private var clientPreferences: ClientPreferences? = null
    private var dataCenterUrl: String? = null
    private var apiKey: String? = null
    /**
     * Built on first use. Only the executor task uses it, so it is created on the worker thread,
     * not the caller's.
     */
    private val client by lazy { OkHttpClient() }
    private val gson = Gson()
    /**
     * One worker thread posts requests one at a time, in the order the send methods were called.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Both the dropped and the sent paths post callbacks here, so callbacks always run on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(context: Context, apiKey: String, dataCenterUrl: String) {
        // Only the application context is handed on, so an Activity passed in is not kept by this
        // singleton.
        clientPreferences = ClientPreferences(context.applicationContext)
        this.apiKey = apiKey
        this.dataCenterUrl = dataCenterUrl
    }

    @JvmStatic
    fun getClientPreferences(): ClientPreferences? = clientPreferences

    fun sendPageView(pageModel: PageModel, callback: DornetraCallback<ArrayList<RecommendationModel>>) =
        sendEvent("PAGE_VIEW", pageModel, onResponse = recommendations(DornetraManagerSendPageViewClosure(callback)))

    fun sendCustomerInformation(checkoutModel: CheckoutModel, callback: DornetraCallback<ArrayList<RecommendationModel>>) =
        sendEvent("CHECKOUT", checkoutModel, onResponse = recommendations(DornetraManagerSendCustomerInformationClosure(callback)))

    /** The purchase step of the checkout, with the order number; recommendations come back as for the checkout. */
    fun sendPurchase(checkoutModel: CheckoutModel, orderNo: String?, callback: DornetraCallback<ArrayList<RecommendationModel>>) =
        sendEvent("CHECKOUT", checkoutModel, extra = mapOf("step" to "purchase", "orderNo" to orderNo), onResponse = recommendations(DornetraManagerSendPurchaseClosure(callback)))

    /**
     * A failure gives the lambda null. Gson's fromJson of a null tree returns null, so the
     * callback gets an empty SearchResponseModel whose products is null.
     */
    fun sendSearchPageView(searchPageModel: SearchPageModel, callback: DornetraCallback<SearchResponseModel>) =
        sendEvent("SEARCH", searchPageModel) { json ->
            DornetraManagerSendSearchPageViewClosure(callback)
                .onDataLoaded(gson.fromJson(json, SearchResponseModel::class.java) ?: SearchResponseModel())
        }

    /**
     * No onResponse is given, so the answer is read and dropped. The step comes from BasketModel's
     * own step field.
     */
    fun sendAddOrRemoveBasket(basketModel: BasketModel) = sendEvent("BASKET_OPERATIONS", basketModel)

    fun sendUserUpdate(userModel: UserModel) = sendEvent("USER_OPERATIONS", userModel, extra = mapOf("step" to "update"))

    /**
     * It carries no model, so the body holds only these extras and the fixed members.
     */
    @JvmStatic
    fun sendUserLogin(username: String?, email: String?) =
        sendEvent("USER_OPERATIONS", null, extra = mapOf("step" to "signin", "username" to username, "email" to email))

    fun sendUserRegister(
        username: String?, fullName: String?, email: String?, phone: String?,
        gender: String?, age: String?, birthdate: String?
    ) = sendEvent(
        "USER_OPERATIONS", null, extra = mapOf(
            "step" to "signup", "username" to username, "fullName" to fullName, "email" to email,
            "phone" to phone, "gender" to gender, "age" to age, "birthdate" to birthdate
        )
    )

    fun sendWidgetView(instanceId: String, interactionId: String) =
        sendEvent("INTERACTION", null, extra = mapOf("type" to "widget-view", "instanceId" to instanceId, "interactionId" to interactionId))

    fun sendClickView(instanceId: String, interactionId: String) =
        sendEvent("INTERACTION", null, extra = mapOf("type" to "click", "instanceId" to instanceId, "interactionId" to interactionId))

    fun sendBannerImpressionEvent(bannerModel: BannerOperationsModel) = sendEvent("BANNER_OPERATIONS", bannerModel)

    fun sendBannerClickEvent(bannerModel: BannerOperationsModel) = sendEvent("BANNER_OPERATIONS", bannerModel)

    fun sendBannerGroupViewEvent(bannerGroupModel: BannerGroupViewModel) = sendEvent("BANNER_GROUP_VIEW", bannerGroupModel)

    /**
     * This also handles failures. A null answer, or one without a recommendations member, gives an
     * empty list, so callers cannot tell an error from no results. The TypeToken keeps the element
     * type, so Gson builds RecommendationModel objects instead of maps.
     */
    private fun recommendations(callback: DornetraCallback<ArrayList<RecommendationModel>>): (JsonObject?) -> Unit = { json ->
        val list: ArrayList<RecommendationModel>? = json?.get("recommendations")?.let {
            gson.fromJson(it, object : TypeToken<ArrayList<RecommendationModel>>() {}.type)
        }
        callback.onDataLoaded(list ?: ArrayList())
    }

    /**
     * Posts the event (the model's fields, the extra values and the ids) and hands the JSON answer,
     * or null when the event could not be sent, to onResponse on the main thread.
     */
    private fun sendEvent(
        name: String, model: Any?, extra: Map<String, Any?> = emptyMap(),
        onResponse: ((JsonObject?) -> Unit)? = null
    ) {
        val preferences = clientPreferences
        val baseUrl = dataCenterUrl
        if (preferences == null || baseUrl == null) {
            Log.w(TAG, "Not initialized; $name dropped")
            // The callback still fires, with null, so recommendation callers get an empty list
            // rather than no call.
            onResponse?.let { mainHandler.post { it(null) } }
            return
        }
        // The tree is built before queuing, so later changes to the model do not alter what is
        // sent. The model must serialize to a JSON object, or asJsonObject throws here, outside
        // the try. Later members replace earlier ones with the same name. Extras override model
        // fields, and name, userId and sessionId override both. Null extras become JsonNull, which
        // the default Gson leaves out of the written body.
        val event = (model?.let { gson.toJsonTree(it).asJsonObject } ?: JsonObject()).apply {
            extra.forEach { (key, value) -> add(key, gson.toJsonTree(value)) }
            addProperty("name", name)
            addProperty("userId", preferences.getUserId())
            addProperty("sessionId", preferences.sessionId)
        }
        executor.execute {
            val answer = try {
                // Trailing slashes are trimmed first, so both "api" and "api/" become
                // "api/events". A malformed URL throws here and is caught below.
                val url = baseUrl.trimEnd('/').plus("/events").toHttpUrl().newBuilder()
                    .addQueryParameter("apiKey", apiKey).build()
                val request = Request.Builder().url(url)
                    .post(gson.toJson(event).toRequestBody("application/json".toMediaType())).build()
                // `use` closes the response. A successful answer with an empty body parses to null
                // and becomes an empty JsonObject, so a null answer means failure only.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        gson.fromJson(response.body?.string().orEmpty(), JsonObject::class.java) ?: JsonObject()
                    } else {
                        Log.w(TAG, "$name answered ${response.code}")
                        null
                    }
                }
            } catch (e: Exception) {
                // Any exception, from URL building, the network or bad JSON, ends as a null answer
                // instead of escaping the worker thread.
                Log.w(TAG, "$name not sent", e)
                null
            }
            // This runs after the call completes, so the callback is on the main thread even
            // though the request ran on the worker.
            onResponse?.let { mainHandler.post { it(answer) } }
        }
    }
}
