package com.telnedex.beymen.v2.data.repository

/**
 * Declares no members, so it adds no contract for implementers.
 */
interface OtpRepository {

}
