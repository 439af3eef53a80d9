package com.telnedex.beymen.v2.data.repository

/**
 * Declares no members, so implementing it adds no required methods.
 */
interface AddressRepositoryV2
