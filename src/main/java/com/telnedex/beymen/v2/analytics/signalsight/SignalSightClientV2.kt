/*
 * Posts an event map as a JSON body through a Retrofit service and only logs the outcome,
 * returning nothing to the caller. The work runs on Dispatchers.IO, and any exception thrown while
 * sending or parsing is caught and logged, so the caller never sees a failure.
 */
package com.telnedex.beymen.v2.analytics.signalsight

import android.util.Log
import com.telnedex.beymen.data.remote.interceptor.HeaderInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SignalSightClientV2 {

    /**
     * Built on first use, so the OkHttp client, header interceptor and Gson converter are created
     * once per instance and reused by later requests.
     */
    private val apiService: SignalSightServiceV2 by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(HttpLoggingInterceptor())
            .build()

        Retrofit.Builder()
            .baseUrl("https://p2s.retail.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(SignalSightServiceV2::class.java)
    }

    suspend fun sendPostRequest(requestBody: Map<String, Any?>) {
        withContext(Dispatchers.IO) {
            try {
                Log.d("SIGNALSIGHTTAG", "$requestBody")
                val response = apiService.sendEvent(requestBody)

                if (response.isSuccessful) {
                    val body = response.body()
                    // A 2xx reply can still report an error: the body's result string picks the
                    // log line, and a null body or unknown result falls to the else branch.
                    when (body?.result) {
                        "success" -> Log.d("SIGNALSIGHTTAG", "SignalSight Response : $body")
                        "error" -> Log.d("SIGNALSIGHTTAG", "Error verdi : $body")
                        else -> Log.d("SIGNALSIGHTTAG", "Farklı bir durum : $body")
                    }
                } else {
                    Log.d("SIGNALSIGHTTAG", "Error:${response.code()} ${response.message()} ${response.body()?.msg}")
                }
            } catch (e: Exception) {
                Log.d("SIGNALSIGHTTAG", e.stackTraceToString())
            }
        }
    }
}
