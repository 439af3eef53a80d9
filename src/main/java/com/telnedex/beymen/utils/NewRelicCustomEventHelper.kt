/*
 * Records one New Relic custom event per call, named after the page, with the four flags, the
 * request name and the current user's ID as attributes.
 */
package com.telnedex.beymen.utils

import com.telnedex.beymen.BeymenApplication
import com.newrelic.agent.android.NewRelic

object NewRelicCustomEventHelper {

    fun recordPageEvent(pageName: String, shouldRecordScreenStart: Boolean, requestName: String, shouldRecordLoadingStart: Boolean, shouldRecordSuccessResponse: Boolean, shouldRecordFailureResponse: Boolean) {

        val attributes = HashMap<String, Any>().apply {
            put("screenStart", shouldRecordScreenStart)
            put("requestName", requestName)
            put("loadingStart", shouldRecordLoadingStart)
            put("successStart", shouldRecordSuccessResponse)
            put("failureStart", shouldRecordFailureResponse)
            // Falls back to -1 when the preferences or the user are null, so the attribute is
            // always present.
            put("userId", BeymenApplication.getClientPreferences()?.user?.ID ?: -1)
        }

        NewRelic.recordCustomEvent(pageName, attributes)
    }
}
