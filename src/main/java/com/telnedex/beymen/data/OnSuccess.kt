/*
 * Successful outcome that carries the response body, which may be null.
 */
package com.telnedex.beymen.data

data class OnSuccess<T>(val data: T?) : StatusModel<T>()
