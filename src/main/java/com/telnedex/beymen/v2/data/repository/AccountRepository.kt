/*
 * Empty interface with no members, implemented by AccountRepositoryImpl.
 */
package com.telnedex.beymen.v2.data.repository

interface AccountRepository {
}
