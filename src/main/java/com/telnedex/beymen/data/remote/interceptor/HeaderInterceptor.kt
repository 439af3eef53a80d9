/*
 * Decorates each outgoing request. It appends platform and version query parameters when they are
 * absent, sets fixed device, app and client headers, and then adds delivery-location headers from
 * stored fast-select city and district choices. A checkout toggle preference decides whether those
 * location headers go out. Requests to mbCart/CheckDeliveryChanges prefer a separate
 * delivery-specific pair when both values are stored.
 */
package com.telnedex.beymen.data.remote.interceptor

import android.os.Build
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.utils.Utils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url.newBuilder()
        // Existing query values win: a request that already carries appPlatform or appVersion
        // keeps its own value and gets no duplicate.
        if (request.url.queryParameter("appPlatform") == null) {
            url.addQueryParameter("appPlatform", "Android")
        }
        if (request.url.queryParameter("appVersion") == null) {
            url.addQueryParameter("appVersion", "3.36.0")
        }
        request = request.newBuilder().url(url.build()).build()

        val builder = request.newBuilder()

        // Checked top to bottom; the first match labels the device Emulator, and otherwise its
        // Build.MODEL is sent.
        val phoneType: String = when {
            Build.FINGERPRINT.startsWith("generic") -> "Emulator"
            Build.FINGERPRINT.startsWith("unknown") -> "Emulator"
            Build.MODEL.contains("google_sdk") -> "Emulator"
            Build.MODEL.contains("Emulator") -> "Emulator"
            Build.MODEL.contains("Android SDK built for x86") -> "Emulator"
            Build.MANUFACTURER.contains("Genymotion") -> "Emulator"
            Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") -> "Emulator"
            "google_sdk" == Build.PRODUCT -> "Emulator"
            else -> Build.MODEL
        }

        // header() replaces any header of the same name, so these values override whatever callers
        // set.
        builder.header("phoneType", phoneType)
        builder.header("osVersion", Build.VERSION.SDK_INT.toString())
        builder.header("appVersion", "3.36.0")
        builder.header("platform", "Android")
        builder.header("X-API-Key", "mobile-api-key")
        builder.header("X-Client-Id", "mobile-client-id")

        val sessionId = Utils.getDeviceIdentifier(BeymenApplication.appContext)
        builder.header("session_id", sessionId)
        val userAgent = Utils.getUserAgent()
        builder.header("User-Agent", userAgent)
        builder.header("device-type", "N")
        var useFastselectCityHeader: Boolean? = true

        builder.header("storeId", "1")
        val clientPreferences = BeymenApplication.clientPreferences
        val urlPath = request.url.encodedPath
        val isCheckDeliveryChanges = urlPath.contains("mbCart/CheckDeliveryChanges")
        val checkOutToggleSelect = clientPreferences.checkOutToggleSelectModel
        val isOfflineGiftCardBuySelected = checkOutToggleSelect == "true"
        // Compared as a string: "true" keeps true, the string "null" uses fastSelectCityOn, and
        // any other value such as "false" gives null, which suppresses the general location
        // headers below.
        if (!isOfflineGiftCardBuySelected) {
            useFastselectCityHeader = if (checkOutToggleSelect == "null") clientPreferences.fastSelectCityOn else null
        }
        if (isCheckDeliveryChanges) {
            // Each object is read again below, so the !! there relies on the stored value still
            // being non-null.
            val isDeliveryFastSelectCityAndDistrictNotNull =
                clientPreferences.getObject("deliveryFastSelectedCity", CityModel::class.java)?.value != null
                    && clientPreferences.getObject("deliveryFastSelectedDistrict", CityModel::class.java)?.value != null

            if (isDeliveryFastSelectCityAndDistrictNotNull) {
                val city = clientPreferences.getObject("deliveryFastSelectedCity", CityModel::class.java)?.value!!
                builder.header("X-Delivery-Location-City", city)
                val district = clientPreferences.getObject("deliveryFastSelectedDistrict", CityModel::class.java)?.value!!
                builder.header("X-Delivery-Location-District", district)
                // Sent even when the toggle is null, as the text "null"; the early return skips
                // the general headers.
                builder.header("X-Delivery-Toggle-Active", useFastselectCityHeader.toString())
                builder.method(request.method, request.body)
                return chain.proceed(builder.build())
            }
        }
        // Reached for all other requests, and for CheckDeliveryChanges when the delivery pair is
        // incomplete. It needs both fast-selected values.
        if (useFastselectCityHeader != null) {
            val isFastSelectCityAndDistrictNotNull =
                clientPreferences.fastSelectedCity?.value != null && clientPreferences.fastSelectedDistrict?.value != null
            if (isFastSelectCityAndDistrictNotNull) {
                val city = clientPreferences.fastSelectedCity!!.value!!
                builder.header("X-Delivery-Location-City", city)
                val district = clientPreferences.fastSelectedDistrict!!.value!!
                builder.header("X-Delivery-Location-District", district)
                builder.header("X-Delivery-Toggle-Active", useFastselectCityHeader.toString())
            }
        }
        
        builder.method(request.method, request.body)

        return chain.proceed(builder.build())
    }
}
