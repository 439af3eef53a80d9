package com.telnedex.beymen.v2.data.repository

/**
 * Declares no members, so callers must cast to EvvinixAdsRepositoryImpl to send events.
 */
interface EvvinixAdsRepository {
}
