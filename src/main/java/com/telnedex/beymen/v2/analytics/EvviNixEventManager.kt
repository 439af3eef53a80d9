/*
 * Sends ad impression and click events to the Evvinix SDK on a background IO coroutine. It then
 * reports success or failure through an optional callback on the main thread. Both send methods
 * follow this same path and share one scope that lives as long as the singleton.
 */
package com.telnedex.beymen.v2.analytics

import android.util.Log
import com.evvinix.sdk.EvvinixSdk
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class EvviNixEventManager @Inject constructor() {
    /**
     * The IO dispatcher keeps the SDK call off the caller's thread, and neither send method waits
     * on it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    var enabled: Boolean = false


    fun sendImpression(
        adId: String,
        sessionId: String,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        // Returns at once; the outcome reaches the caller only through onResult, after the SDK
        // call finishes or throws.
        scope.launch {
            try {
                EvvinixSdk.getInstance().sendImpressionEvent(adId, sessionId)
                // Switches to the main thread so the callback may touch UI; a null onResult skips
                // the call.
                withContext(Dispatchers.Main) {
                    onResult?.invoke(true)
                }
            } catch (e: Exception) {
                // Any Exception, including one from getInstance(), is logged and reported as false
                // instead of being rethrown.
                Log.e("EvviNixEventManager", "Failed to send impression event to EvviNix SDK", e)
                withContext(Dispatchers.Main) {
                    onResult?.invoke(false)
                }
            }
        }
    }

    /**
     * Same flow as sendImpression, differing only in the SDK method called and the log message.
     */
    fun sendClick(
        adId: String,
        sessionId: String,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        scope.launch {
            try {
                EvvinixSdk.getInstance().sendClickEvent(adId, sessionId)
                withContext(Dispatchers.Main) {
                    onResult?.invoke(true)
                }
            } catch (e: Exception) {
                Log.e("EvviNixEventManager", "Failed to send click event to EvviNix SDK", e)
                withContext(Dispatchers.Main) {
                    onResult?.invoke(false)
                }
            }
        }
    }
}
