package com.telnedex.beymen.v2.data.repository

/**
 * Declares no members, so it serves only as a type to bind against.
 */
interface AddressRepository {
}
