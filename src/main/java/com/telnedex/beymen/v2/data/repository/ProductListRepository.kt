/*
 * The interface declares no members, so implementing it adds no methods to the implementer.
 */
package com.telnedex.beymen.v2.data.repository

interface ProductListRepository
