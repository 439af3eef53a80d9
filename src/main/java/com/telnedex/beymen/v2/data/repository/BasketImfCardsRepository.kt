package com.telnedex.beymen.v2.data.repository

/**
 * Empty interface; an implementation adds no callable members through this type.
 */
interface BasketImfCardsRepository {
}
