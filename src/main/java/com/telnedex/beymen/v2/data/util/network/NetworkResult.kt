/*
 * Three states a network call can report: success with data and message, error, or loading.
 */
package com.telnedex.beymen.v2.data.util.network

sealed class NetworkResult<out T> {
    data class OnSuccess<T>(val data: T?, val message: String?) : NetworkResult<T>()
    data class OnError(val message: String?) : NetworkResult<Nothing>()
    object OnLoading : NetworkResult<Nothing>()
}
