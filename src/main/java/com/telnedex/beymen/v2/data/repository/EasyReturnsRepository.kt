package com.telnedex.beymen.v2.data.repository

/**
 * Declares no members, so implementations add nothing callable through this type.
 */
interface EasyReturnsRepository {
}
