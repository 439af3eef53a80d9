/*
 * Mutable event holding access key, email, message and timeout seconds.
 */
package com.telnedex.beymen.events

class UpdatePasswordEvent {
    var accessKey: String? = null
    var timeoutInSeconds: Double = 0.0
    var email: String? = null
    var message: String? = null
}
