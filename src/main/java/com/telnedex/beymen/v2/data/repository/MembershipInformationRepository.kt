/*
 * Declares no members, so the implementation's methods can be reached only through that concrete
 * class.
 */
package com.telnedex.beymen.v2.data.repository

interface MembershipInformationRepository {
}
