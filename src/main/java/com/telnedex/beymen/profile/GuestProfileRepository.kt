/*
 * Repository that holds a DeeplinkFactory supplied through its constructor.
 */
package com.telnedex.beymen.profile

import com.telnedex.beymen.data.remote.factories.DeeplinkFactory

class GuestProfileRepository(
    private val deeplinkFactory: DeeplinkFactory
) {
}
