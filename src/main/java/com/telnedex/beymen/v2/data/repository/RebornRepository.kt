package com.telnedex.beymen.v2.data.repository

/**
 * Declares no members, so it places no requirement on implementers.
 */
interface RebornRepository
