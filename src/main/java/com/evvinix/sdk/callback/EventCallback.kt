package com.evvinix.sdk.callback

import com.evvinix.sdk.core.EvvinixException

/**
 * Callback interface for event tracking operations
 */
interface EventCallback {
    /**
     * Called when an event is successfully tracked
     */
    fun onSuccess()

    /**
     * Called when event tracking fails
     * @param exception The exception containing error details
     */
    fun onError(exception: EvvinixException)
}
