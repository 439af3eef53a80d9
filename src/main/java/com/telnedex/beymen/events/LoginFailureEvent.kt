/*
 * Event holding an optional failure message, null until a sender assigns one.
 */
package com.telnedex.beymen.events

class LoginFailureEvent {
    var message: String? = null
}
