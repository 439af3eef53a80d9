package com.evvinix.sdk.core

/**
 * Result of an HTTP call: either the payload or a EvvinixException, so callers branch without
 * catching.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val exception: EvvinixException) : ApiResult<Nothing>()
}
