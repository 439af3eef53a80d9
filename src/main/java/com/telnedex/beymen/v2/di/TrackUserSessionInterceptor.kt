/*
 * For any request except the session-tracking endpoint, starts a background call through
 * TrackUserService, obtained from Hilt via UserServiceEntryPoint, and stores the returned
 * sessionId in client preferences. The original request goes on at once and does not wait for that
 * call.
 */
package com.telnedex.beymen.v2.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.model.response.TrackUserSessionResponseModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class TrackUserSessionInterceptor(
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Eğer URL "mbuser/trackUserSession" içeriyorsa, servis çağrısını atla
        val url = request.url.toString()
        // Passing the tracking endpoint straight through keeps a tracking call that goes through
        // this interceptor from starting yet another one.
        if (url.contains("mbuser/trackUserSession")) {
            // Service çağrısını atla, ancak request'i devam ettir
            return chain.proceed(request)
        }

        // Normal trackUserSession service call işlemi (suspend fonksiyon gibi)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val hiltEntryPoint = EntryPointAccessors.fromApplication(
                    BeymenApplication.appContext,
                    UserServiceEntryPoint::class.java
                )
                val trackUserService = hiltEntryPoint.getTrackUserService()
                val response = trackUserService.trackUserSession()

                // A result of another type throws here and, like any failure in this block, is
                // only printed; a null result stores a null sessionId.
                val trackUserSessionResponseModel = response.result as TrackUserSessionResponseModel?
                val sessionId = trackUserSessionResponseModel?.sessionId

                BeymenApplication.clientPreferences.putString("sessionId", sessionId)
            } catch (e: Exception) {
                e.printStackTrace() // Hata loglama
            }
        }

        // Gelen isteği devam ettir
        return chain.proceed(request)
    }
}
