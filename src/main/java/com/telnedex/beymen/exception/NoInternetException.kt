/*
 * Exception whose message is always null, so only its type identifies the case.
 */
package com.telnedex.beymen.exception

class NoInternetException : Exception() {
    override val message: String? = null
}
