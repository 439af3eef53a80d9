/*
 * Inspects each JSON response after the call returns and takes an error code from the Result map,
 * or else from the Exception object. Code 4000 (with a map Result) and code 4001 clear the session
 * and post an event, and code 5000 posts a DismissRunnable to the main thread. For all three codes
 * the Message fields are blanked before the rebuilt body is passed on. Each post is gated by the
 * shared isInitialized flag: only a reaction that flips it from false to true fires.
 */
package com.telnedex.beymen.data.remote.interceptor

import lambdas.DismissRunnable
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.events.LoginFailureEvent
import com.telnedex.beymen.events.UpdatePasswordEvent
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.FavoriteManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.IOException

class ExceptionInterceptor : Interceptor {
    
    companion object {
        /**
         * Resets the stored signed-in state in one place: user, pre-owned user, password, cart
         * count (preference and observable counter), rebate card steps and in-memory favorites. It
         * also sets shouldLoadBanners to true.
         */
        @JvmStatic
        fun clearUserSession() {
            BeymenApplication.clientPreferences.user = null
            BeymenApplication.clientPreferences.setPreOwnedUser(null)
            BeymenApplication.clientPreferences.putString("Password", null)
            BeymenApplication.clientPreferences.putBoolean("shouldLoadBanners", true)
            BeymenApplication.clientPreferences.putString("CartQuantity", "0")
            BeymenApplication.instance.observableCount.set(0)
            
            BeymenApplication.clientPreferences.putBoolean("RebateCardSteps", false)
            FavoriteManager.instance.favorites = ArrayList()
        }
        
        @JvmStatic
        fun postUpdatePasswordEvent(result: LinkedTreeMap<String, Any>, message: String?) {
            // Read before clearUserSession runs; an absent Email becomes an empty string.
            var email = BeymenApplication.clientPreferences.getString("Email")
            if (email == null) email = ""
            
            clearUserSession()
            
            try {
                // PascalCase keys are tried first, then camelCase, so a value present under both
                // uses the PascalCase one.
                val accessKey = result["AccessKey"] ?: result["accessKey"]
                val accessKeyStr = accessKey?.toString()
                val timeoutSeconds = result["OtpMessageTimeoutInSeconds"] ?: result["otpMessageTimeoutInSeconds"]
                val timeoutSecondsStr = timeoutSeconds?.toString()
                
                // If either value is missing, the session is still cleared, but no event is posted
                // and the flag is left untouched.
                if (accessKeyStr != null && timeoutSecondsStr != null) {
                    if (BeymenApplication.instance.isInitialized.compareAndSet(false, true)) {
                        val bus = EventBus.getDefault()
                        val timeout = timeoutSecondsStr.toDouble()
                        val event = UpdatePasswordEvent()
                        event.accessKey = accessKeyStr
                        event.timeoutInSeconds = timeout
                        event.email = email
                        event.message = message
                        bus.post(event)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        val mediaType = body?.contentType()
        // Bodyless, untyped or non-JSON responses are returned as they are, with their stream
        // never read.
        if (mediaType == null || !mediaType.toString().contains("json")) return response
        // string() reads and closes the body, so a new body must be built from bodyString before
        // returning.
        var bodyString = body?.string()
        
        if (mediaType != null && mediaType.toString().contains("json")) {
            var code: String? = null
            var message: String? = null
            var result: Any? = null
            
            try {
                // Parsed against the raw class, so a Result that is a JSON object becomes Gson's
                // LinkedTreeMap.
                val json = Gson().fromJson(bodyString, BaseResponseModel::class.java)
                result = json?.result
                
                if (result is LinkedTreeMap<*, *>) {
                    val map = result as Map<String, Any?>
                    code = (map["ErrorCode"] ?: map["errorCode"])?.toString()
                    message = (map["Message"] ?: map["message"])?.toString()
                }
                
                if (code == null) {
                    code = json?.exception?.errorCode?.toString()
                    if (message == null) {
                        message = json?.exception?.message
                    }
                }
                
                // Numeric codes arrive as Double, so 4001 prints as "4001.0" and is trimmed to
                // "4001" for the when below. A quoted "4001" is unaffected.
                if (code?.endsWith(".0") == true) {
                    code = code.removeSuffix(".0")
                }
            } catch (e: Exception) {
                // Malformed JSON leaves no code, so no branch below runs, though the raw 5000 scan
                // still can.
                code = null
            }

            var is5000 = false
            try {
                if (code != null) {
                    when (code) {
                        "4000" -> {
                            if (result is LinkedTreeMap<*, *>) {
                                postUpdatePasswordEvent(result as LinkedTreeMap<String, Any>, message)
                            }
                        }
                        "5000" -> {
                            is5000 = true
                        }
                        "4001" -> {
                            // Cleared before the flag check, so the session ends even when the
                            // event is suppressed.
                            clearUserSession()
                            if (BeymenApplication.instance.isInitialized.compareAndSet(false, true)) {
                                val bus = EventBus.getDefault()
                                val loginFailureEvent = LoginFailureEvent()
                                loginFailureEvent.message = message
                                bus.post(loginFailureEvent)
                            }
                        }
                    }
                }
            } catch (e: Exception) {}

            // Fallback: after a cheap contains("5000") filter, six key spellings are matched with
            // the value bare or quoted. A space after the colon, as in "ErrorCode": 5000, does not
            // match.
            if (!is5000 && bodyString != null && bodyString.contains("5000")) {
                is5000 = bodyString.contains("\"ErrorCode\":5000") ||
                         bodyString.contains("\"ErrorCode\":\"5000\"") ||
                         bodyString.contains("\"errorCode\":5000") ||
                         bodyString.contains("\"errorCode\":\"5000\"") ||
                         bodyString.contains("\"errorcode\":5000") ||
                         bodyString.contains("\"errorcode\":\"5000\"")
            }

            if (is5000) {
                if (BeymenApplication.instance.isInitialized.compareAndSet(false, true)) {
                    // Interceptors run on OkHttp worker threads, so the runnable is posted to the
                    // main looper.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(DismissRunnable(8))
                }
            }
            
            // Downstream parsing then sees empty messages, while the events above keep the
            // original text.
            if ((is5000 || code == "4000" || code == "4001") && bodyString != null) {
                try {
                    val jsonObj = JSONObject(bodyString)
                    // The top-level Message is replaced only if present. Exception and Result
                    // objects get an empty Message even when they had none.
                    if (jsonObj.has("Message")) jsonObj.put("Message", "")
                    if (jsonObj.has("Exception") && !jsonObj.isNull("Exception")) {
                        // If Exception is not an object, getJSONObject throws, and the catch keeps
                        // the original bodyString unchanged.
                        jsonObj.getJSONObject("Exception").put("Message", "")
                    }
                    if (jsonObj.has("Result") && !jsonObj.isNull("Result")) {
                        val resultObj = jsonObj.get("Result")
                        if (resultObj is JSONObject) {
                            resultObj.put("Message", "")
                        }
                    }
                    bodyString = jsonObj.toString()
                } catch (e: Exception) {}
            }
        }

        // Non-JSON responses were returned untouched above; JSON bodies are replaced with the
        // possibly rewritten string.
        return response.newBuilder().body(ResponseBody.create(mediaType, bodyString!!)).build()
    }
}
