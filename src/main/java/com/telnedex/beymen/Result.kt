/*
 * Sealed three-state result: Success and Error each wrap a value, Loading carries none, and
 * onSuccess or onError run their block only for the matching state.
 */
package com.telnedex.beymen

sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>()
    data class Error<out T>(val value: T) : Result<T>()
    object Loading : Result<Nothing>()

    inline fun onSuccess(block: (T) -> Unit) {
        if (this is Success) {
            block(value)
        }
    }

    inline fun onError(block: (T) -> Unit) {
        if (this is Error) {
            block(value)
        }
    }
}
