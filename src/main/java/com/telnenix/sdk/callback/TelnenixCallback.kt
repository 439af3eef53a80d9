package com.telnenix.sdk.callback

/**
 * Receives the answer of an SDK request: the result, or the error that ended it.
 */
interface TelnenixCallback<T> {
    fun onResult(result: T)

    fun onError(error: TelnenixError)
}
