/*
 * The interface declares no members, so a caller holding only this type can call nothing on it.
 */
package com.telnedex.beymen.v2.data.repository

interface ImfRebateCardRepository {
}
