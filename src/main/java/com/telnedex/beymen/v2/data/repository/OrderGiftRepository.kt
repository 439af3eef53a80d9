/*
 * An empty interface: implementing it requires no members at all.
 */
package com.telnedex.beymen.v2.data.repository

interface OrderGiftRepository {

}
