package com.evvinix.sdk.callback

import com.evvinix.sdk.core.EvvinixException
import com.evvinix.sdk.model.AdResponse

/**
 * Callback interface for ad retrieval operations
 */
interface AdCallback {
    /**
     * Called when ad data is successfully retrieved
     * @param response The ad response
     */
    fun onSuccess(response: AdResponse)

    /**
     * Called when ad retrieval fails
     * @param exception The exception containing error details
     */
    fun onError(exception: EvvinixException)
}
