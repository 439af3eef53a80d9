package com.telnedex.beymen.coupon

import com.telnedex.beymen.data.remote.factories.CartFactory

/**
 * Holds only the cartFactory used for the coupon calls.
 */
class CouponRepository constructor(val cartFactory: CartFactory)
