package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.StoreFactory

/**
 * Holds the category and store factories only; it declares no operations of its own.
 */
class StoreAddressRepository(
    val categoryFactory: CategoryFactory,
    val storeFactory: StoreFactory
)
