/*
 * Declares a repository interface that callers cannot use directly.
 */
package com.telnedex.beymen.v2.data.repository

interface AvailableReturnHomeLocationRepository {
}
