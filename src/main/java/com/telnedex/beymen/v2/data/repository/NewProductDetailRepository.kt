/*
 * Empty contract with no members, so implementers are bound to no methods by it.
 */
package com.telnedex.beymen.v2.data.repository

interface NewProductDetailRepository {
}
