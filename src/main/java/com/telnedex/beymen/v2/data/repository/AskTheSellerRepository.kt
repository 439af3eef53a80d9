package com.telnedex.beymen.v2.data.repository

/**
 * Declares no members, so implementations have nothing to provide.
 */
interface AskTheSellerRepository
