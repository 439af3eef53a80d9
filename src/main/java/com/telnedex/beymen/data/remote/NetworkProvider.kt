/*
 * Builds the OkHttpClient for API calls. It installs an accept-all CookieManager as the
 * process-wide default, sets 60-second connect and read timeouts, adds the application
 * interceptors in a fixed order, attaches the app's cookie jar and adds a Chucker network
 * interceptor. Two interceptors depend on stored settings that are read when the client is built,
 * so a later change to those settings affects only clients built afterwards.
 */
package com.telnedex.beymen.data.remote

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.interceptor.ExceptionInterceptor
import com.telnedex.beymen.data.remote.interceptor.HeaderInterceptor
import com.telnedex.beymen.data.remote.interceptor.NetworkConnectionInterceptor
import com.telnedex.beymen.data.remote.interceptor.NetworkLoadingInterceptor
import com.telnedex.beymen.v2.di.TrackUserSessionInterceptor

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

fun createOkHttpClient(trackUserSession: Boolean, httpLoggingInterceptor: HttpLoggingInterceptor, headerInterceptor: HeaderInterceptor, networkConnectionInterceptor: NetworkConnectionInterceptor, exceptionInterceptor: ExceptionInterceptor, networkLoadingInterceptor: NetworkLoadingInterceptor): OkHttpClient {
    val okHttpClient = OkHttpClient.Builder()

    // CookieHandler.setDefault replaces the process-wide handler on every call and serves
    // HttpURLConnection users; OkHttp keeps its cookies through the cookie jar set below.
    val cookieManager = CookieManager()
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    CookieHandler.setDefault(cookieManager)

    okHttpClient.connectTimeout(60000, TimeUnit.MILLISECONDS)
    okHttpClient.readTimeout(60000, TimeUnit.MILLISECONDS)

    // Application interceptors run in the order they are added, so the logging interceptor prints
    // each request after the header interceptor has modified it.
    okHttpClient.addInterceptor(headerInterceptor)
    okHttpClient.addInterceptor(httpLoggingInterceptor)
    okHttpClient.addInterceptor(networkConnectionInterceptor)

    // User tracking is added only when both the global setting and the caller's flag are true; a
    // null globalSettings counts as off.
    if (BeymenApplication.clientPreferences.globalSettings?.isEnableUserTrack == true && trackUserSession) {
        okHttpClient.addInterceptor(TrackUserSessionInterceptor())
    }

    okHttpClient.addInterceptor(exceptionInterceptor)
    // The preference is read once here, so toggling it later does not change a client that is
    // already built.
    if (BeymenApplication.clientPreferences.getBoolean("android_network_logging_enabled"))
        okHttpClient.addInterceptor(networkLoadingInterceptor)

    okHttpClient.cookieJar(BeymenApplication.cookieJar)
    // As a network interceptor, Chucker sees each request after redirects and with the transport
    // headers that OkHttp adds.
    okHttpClient.addNetworkInterceptor(ChuckerInterceptor(BeymenApplication.appContext))

    return okHttpClient.build()
}
