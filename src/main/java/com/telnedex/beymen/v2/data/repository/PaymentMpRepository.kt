/*
 * Declares no members, so the implementing class's methods are not part of it.
 */
package com.telnedex.beymen.v2.data.repository

interface PaymentMpRepository
