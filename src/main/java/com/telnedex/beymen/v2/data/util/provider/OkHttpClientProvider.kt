/*
 * Builds configured OkHttp clients: each createClient call takes the builder from CustomTrust,
 * sets the shared pool and timeouts, installs a process-wide cookie manager, then adds
 * interceptors in a fixed order and builds. Application interceptors run in the order added, so
 * headers come first, then the optional logging, network check and user tracking, then
 * ExceptionInterceptor and the optional NetworkLoadingInterceptor. Stored preferences and the
 * app's debuggable flag decide which optional pieces are added.
 */
package com.telnedex.beymen.v2.data.util.provider

import android.content.pm.ApplicationInfo
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.interceptor.ExceptionInterceptor
import com.telnedex.beymen.data.remote.interceptor.HeaderInterceptor
import com.telnedex.beymen.data.remote.interceptor.NetworkConnectionInterceptor
import com.telnedex.beymen.data.remote.interceptor.NetworkLoadingInterceptor
import com.telnedex.beymen.utils.CustomTrust
import com.telnedex.beymen.v2.di.TrackUserSessionInterceptor
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OkHttpClientProvider @Inject constructor(
    private val customTrust: CustomTrust,
    interceptor: TrackUserSessionInterceptor,
) {

    companion object {
        /**
         * Shared by every client built here, whichever provider instance builds it: keeps at most
         * 5 idle connections, each for up to 5 minutes.
         */
        val connectionPool = ConnectionPool(5, 5, TimeUnit.MINUTES)
    }


    fun createClient(checkNetwork: Boolean = false, trackUser: Boolean = false): OkHttpClient {
        val client = customTrust.clientBuilder
        client.let {
            it.connectionPool(connectionPool)
            it.connectTimeout(90, TimeUnit.SECONDS)
            it.readTimeout(90, TimeUnit.SECONDS)
        }
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        // Replaces the JVM-wide default cookie handler on every call; the OkHttp client itself
        // uses the cookie jar set further down.
        CookieHandler.setDefault(cookieManager)
        client.addInterceptor(HeaderInterceptor())


        val isDebuggable = isDebuggableBuild()
        if (isDebuggable) {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BODY
            client.addInterceptor(logger)
        }
        if (checkNetwork) {
            client.addInterceptor(
                NetworkConnectionInterceptor(
                    BeymenApplication.appContext
                )
            )
        }

        // Added only when both the stored global setting and the trackUser argument are true; a
        // null globalSettings counts as off.
        if (BeymenApplication.clientPreferences.globalSettings?.isEnableUserTrack == true && trackUser)
            client.addInterceptor(TrackUserSessionInterceptor())

        client.addInterceptor(ExceptionInterceptor())
        if (BeymenApplication.clientPreferences.getBoolean("android_network_logging_enabled"))
            client.addInterceptor(NetworkLoadingInterceptor())
        val cookieJar: PersistentCookieJar = BeymenApplication.cookieJar
        client.cookieJar(cookieJar)
        if (isDebuggable)
            // As a network interceptor, Chucker sees each request as it goes on the wire, after
            // all the application interceptors above have run.
            client.addNetworkInterceptor(ChuckerInterceptor(BeymenApplication.appContext))
        return client.build()
    }

    private fun isDebuggableBuild(): Boolean =
        (BeymenApplication.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

}
