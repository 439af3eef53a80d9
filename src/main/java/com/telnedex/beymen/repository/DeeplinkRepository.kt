/*
 * Holds only the deeplink factory as a public property, with no methods.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.DeeplinkFactory

class DeeplinkRepository (val deeplinkFactory: DeeplinkFactory)
