/*
 * A coroutine body that ignores its scope and passes the owner's
 * firebaseAnalytics.getFirebaseInstanceId() result to AdjustManager.trackHome.
 */
package com.telnedex.beymen.v2.analytics

import com.telnedex.beymen.Analytics.AdjustManager
import kotlinx.coroutines.CoroutineScope

internal class GAnalyticsV2SetGlobalAttributesClosure1x1(private val owner: GAnalyticsV2) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            AdjustManager.trackHome(owner.firebaseAnalytics.getFirebaseInstanceId())
        }
    }
