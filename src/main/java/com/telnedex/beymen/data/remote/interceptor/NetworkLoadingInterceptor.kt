/*
 * Times each HTTP call and reports slow ones to Crashlytics. Elapsed nanoseconds around proceed
 * are truncated to whole seconds and compared with the "android_network_logging_time" client
 * preference, which defaults to 20. At or above that threshold, a log line with the URL and user
 * ID is recorded, along with a non-fatal exception. The response is returned unchanged.
 */
package com.telnedex.beymen.data.remote.interceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnedex.beymen.BeymenApplication
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class NetworkLoadingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val t1 = System.nanoTime()
        val response: Response = chain.proceed(chain.request())
        val t2 = System.nanoTime()
        // Conversion truncates, so 20.9 s becomes 20 and 19.9 s becomes 19, which stays below the
        // default threshold.
        val timeUnitTaken = TimeUnit.SECONDS.convert((t2 - t1), TimeUnit.NANOSECONDS)

        val clientPreferences = BeymenApplication.getClientPreferences()
        val loadingTimeLong: Long = clientPreferences.getInt("android_network_logging_time", 20).toLong()

        if (timeUnitTaken >= loadingTimeLong) {
            FirebaseCrashlytics.getInstance()
                .log(
                    "TimeUnit got :" + timeUnitTaken + " " + " seconds for " + request.url + " with user : " +
                        (
                            clientPreferences.getUser()?.ID
                                ?: "Anonymous User"
                            ) + " "
                )
            FirebaseCrashlytics.getInstance()
                .recordException(
                    Throwable(
                        "TimeUnit got :" + timeUnitTaken + " " + " seconds for " +
                            request.url
                    )
                )
        }
        return response
    }
}
