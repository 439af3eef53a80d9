/*
 * Declares ShopTheLookRepository, an interface with no members to implement.
 */
package com.telnedex.beymen.v2.data.repository

interface ShopTheLookRepository
