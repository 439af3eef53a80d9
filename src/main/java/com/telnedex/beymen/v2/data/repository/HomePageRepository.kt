package com.telnedex.beymen.v2.data.repository

/**
 * Declares no members yet; implementations add nothing through this type.
 */
interface HomePageRepository {



    }
