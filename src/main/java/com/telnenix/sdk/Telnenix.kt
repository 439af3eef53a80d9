/*
 * Queues marketing event posts and inbox reads and deletes on one background thread, each built
 * against baseUrl with the contact key added. Events and deletes only log their failures, while an
 * inbox read reports its list or its error to a callback on the main thread. baseUrl and
 * contactKey are shared state that the queued tasks read when they run, so baseUrl must be set
 * before any call.
 */
package com.telnenix.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnenix.sdk.callback.TelnenixCallback
import com.telnenix.sdk.callback.TelnenixError
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import com.telnenix.sdk.util.TelnenixLogger
import com.telnenix.sdk.util.extension.mapToTelnenixApiError
import java.util.concurrent.Executors
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The marketing SDK: sends the user's page and basket events under the contact key, and reads and
 * deletes the messages of the user's inbox. Requests run one after another off the main thread;
 * callbacks are called on the main thread.
 */
object Telnenix {

    /**
     * Address of the marketing API; while it is not set, events are dropped and inbox calls fail.
     */
    @JvmStatic
    var baseUrl: String? = null

    /**
     * Read inside each queued task rather than at call time, so a key set after a call but before
     * its task runs is the one sent; null is passed on as it is.
     */
    private var contactKey: String? = null
    /**
     * Created on first use, which happens on the executor thread.
     */
    private val client by lazy { OkHttpClient() }
    private val gson = Gson()
    /**
     * One thread, so requests run strictly in the order they were queued, and one slow call holds
     * back the ones after it.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val jsonType = "application/json".toMediaType()

    @JvmStatic
    fun setContactKey(contactKey: String?) {
        this.contactKey = contactKey
    }

    @JvmStatic
    fun pageView(pageData: Map<String, Any?>, context: Context?) = sendEvent("page_view", pageData)

    @JvmStatic
    fun addToCart(data: Map<String, Any?>) = sendEvent("add_to_cart", data)

    @JvmStatic
    fun removeFromCart(data: Map<String, Any?>) = sendEvent("remove_from_cart", data)

    @JvmStatic
    fun viewCart(data: Map<String, Any?>) = sendEvent("view_cart", data)

    internal fun registerPushToken(token: String) = sendEvent("push_token", mapOf("token" to token))

    @JvmStatic
    fun getInboxMessages(limit: Int, offset: Int, callback: TelnenixCallback<MutableList<InboxMessage>>) {
        // Both the request and the JSON parsing run off the main thread; only the callback is
        // posted back.
        executor.execute {
            try {
                val url = url("inbox").newBuilder()
                    .addQueryParameter("contactKey", contactKey)
                    .addQueryParameter("limit", limit.toString())
                    .addQueryParameter("offset", offset.toString())
                    .build()
                val body = execute(Request.Builder().url(url).get().build())
                val messages: MutableList<InboxMessage> =
                    gson.fromJson(body, object : TypeToken<MutableList<InboxMessage>>() {}.type) ?: mutableListOf()
                mainHandler.post { callback.onResult(messages) }
            } catch (e: Exception) {
                // A missing baseUrl (IllegalStateException from url), a non-2xx status
                // (IOException from execute) and a parse failure all end here as one
                // TelnenixError.
                val error = TelnenixError(e.mapToTelnenixApiError().message)
                mainHandler.post { callback.onError(error) }
            }
        }
    }

    @JvmStatic
    fun deleteInboxMessage(id: String) {
        // There is no callback, so a failed delete is only logged.
        executor.execute {
            try {
                val url = url("inbox").newBuilder().addPathSegment(id)
                    .addQueryParameter("contactKey", contactKey).build()
                execute(Request.Builder().url(url).delete().build())
            } catch (e: Exception) {
                TelnenixLogger.error(e.mapToTelnenixApiError().message)
            }
        }
    }

    private fun sendEvent(name: String, data: Map<String, Any?>) {
        // Checked at call time so events are dropped before they are queued; url() checks again
        // when the task runs.
        if (baseUrl == null) {
            TelnenixLogger.error("Telnenix is not configured; event $name dropped")
            return
        }
        executor.execute {
            try {
                // Body shape: {"contactKey": key, "event": name, "data": data}.
                val json = gson.toJson(mapOf("contactKey" to contactKey, "event" to name, "data" to data))
                execute(Request.Builder().url(url("events")).post(json.toRequestBody(jsonType)).build())
            } catch (e: Exception) {
                TelnenixLogger.error(e.mapToTelnenixApiError().message)
            }
        }
    }

    private fun url(path: String) = (baseUrl ?: throw IllegalStateException("Telnenix is not configured"))
        .trimEnd('/').plus("/").plus(path).toHttpUrl()

    private fun execute(request: Request): String {
        // use closes the response on every path, including the throw.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Any status outside 200..299 fails the call, for example "HTTP 404".
                throw java.io.IOException("HTTP ${response.code}")
            }
            return response.body?.string() ?: ""
        }
    }
}
