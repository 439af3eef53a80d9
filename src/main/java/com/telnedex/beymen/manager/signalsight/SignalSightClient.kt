/*
 * Sends an event map as a JSON POST body through a lazily built Retrofit service and logs what
 * comes back. sendPostRequest moves to the IO dispatcher, logs the request, calls pushEvent, and
 * branches first on HTTP success and then on the body's result field. Exceptions thrown during the
 * call are caught and logged rather than passed to the caller.
 */
package com.telnedex.beymen.manager.signalsight

import android.util.Log
import com.grapesnberries.curllogger.CurlLoggerInterceptor
import com.telnedex.beymen.data.remote.interceptor.HeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SignalSightClient {

    private val SIGNAL_SIGHT_TAG = "SIGNALSIGHTTAG"

    /**
     * Built once per client instance, on first use. Interceptors run in the order added, so the
     * logging interceptors see the headers HeaderInterceptor adds.
     */
    private val apiService: SignalSightService by lazy {
        // OkHttpClient oluşturuluyor
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())

            .addInterceptor(HttpLoggingInterceptor())
            .addInterceptor(CurlLoggerInterceptor())
            .build()

        // Retrofit instance oluşturuluyor
        Retrofit.Builder()
            .baseUrl("https://p2s.shop.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(SignalSightService::class.java)
    }

    /**
     * Gson turns the map into the JSON request body. The whole map is logged before it is sent.
     */
    suspend fun sendPostRequest(requestBody: MutableMap<String, Any>): Int? {
        return withContext(Dispatchers.IO) {
            try {
                Log.d(SIGNAL_SIGHT_TAG, requestBody.toString())
                val response = apiService.pushEvent(requestBody)
                // isSuccessful means a 2xx status, but the server can still report a failure in
                // the body. A 2xx response is therefore split again by its result value: a 200
                // with {"result":"error"} takes the error branch, and a null body or a missing
                // result falls to else.
                if (response.isSuccessful) {
                    when (response.body()?.result) {
                        "success" -> Log.d(SIGNAL_SIGHT_TAG, "SignalSight Response : ${response.body()}")
                        "error" -> Log.d(SIGNAL_SIGHT_TAG, "Error verdi : ${response.body()}")
                        else -> {
                            Log.d(SIGNAL_SIGHT_TAG, "Farklı bir durum : ${response.body()}")
                        }
                    }
                } else {
                    // For a non-2xx status, only the status code, the reason phrase and the body's
                    // msg field are logged.
                    Log.d(
                        SIGNAL_SIGHT_TAG,
                        "Error:${response.code()} ${response.message()} ${response.body()?.message}"
                    )
                }


            } catch (e: Exception) {
                // Catches network and conversion failures thrown by pushEvent, so the coroutine
                // still completes normally.
                Log.d(SIGNAL_SIGHT_TAG, e.stackTraceToString())
            }
        }
    }


}
