/*
 * Builds the shared field map attached to analytics events: a local timestamp with the device zone
 * id, the stored session id, fixed app and platform labels, and customer ids from client
 * preferences. Each call reads these values again, so the map reflects the state at call time.
 */
package com.telnedex.beymen.v2.analytics

import android.os.Build
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.ClientPreferences
import java.util.TimeZone

object CommonManager {

    fun buildEventParams(name: String?, pageUrl: String?): Map<String, Any?> {
        // The timestamp text carries no zone, so eventTZ is sent alongside it to interpret the
        // time.
        val eventTime = FirebaseManagerV2.currentTimestamp()
        val eventTZ = TimeZone.getDefault().id

        val sessionId = ClientPreferences(BeymenApplication.appContext).getString("sessionId")

        // Blank or non-numeric ids become null, so a customerId of "12a" gives a null ecomId, and
        // an empty pageUrl is sent as null rather than "".
        return mapOf(
            "name" to name,
            "eventTime" to eventTime,
            "eventTZ" to eventTZ,
            "sessionId" to sessionId,
            "pageUrl" to pageUrl?.takeIf { it.isNotEmpty() },
            "referrer" to null,
            "companyName" to "Beymen",
            "platform" to "BEYMEN APP",
            "device" to "Mobile",
            "os" to "Android",
            "osVersion" to Build.VERSION.RELEASE,
            "browser" to null,
            "appBrowserVersion" to "3.36.0",
            "lang" to "TR",
            "ecomId" to BeymenApplication.getClientPreferences().getUserProperty()?.customerId?.takeIf { it.isNotBlank() }?.toIntOrNull(),
            // A present CRM id wins even when it is not numeric; the external system code is used only without one
            "crmId" to (if (!BeymenApplication.getClientPreferences().getUserProperty()?.crmId.isNullOrEmpty())
                BeymenApplication.getClientPreferences().getUserProperty()?.crmId?.toIntOrNull()
            else BeymenApplication.getClientPreferences().getUser()?.externalSystemCode?.takeIf { it.isNotEmpty() }?.toIntOrNull())
        )
    }

}
