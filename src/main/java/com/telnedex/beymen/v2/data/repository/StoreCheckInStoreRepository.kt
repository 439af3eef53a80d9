/*
 * Declares no members, so stock lookup exists only on the implementation.
 */
package com.telnedex.beymen.v2.data.repository

interface StoreCheckInStoreRepository
