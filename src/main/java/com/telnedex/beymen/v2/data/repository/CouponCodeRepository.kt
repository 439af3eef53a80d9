/*
 * An empty repository interface that places no method requirements on implementers.
 */
package com.telnedex.beymen.v2.data.repository

interface CouponCodeRepository
