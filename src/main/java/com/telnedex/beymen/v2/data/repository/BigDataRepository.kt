package com.telnedex.beymen.v2.data.repository

/**
 * Declares no members, so callers needing BigData calls must use the implementation type.
 */
interface BigDataRepository {

}
