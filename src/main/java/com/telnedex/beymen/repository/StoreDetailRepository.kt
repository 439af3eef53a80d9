/*
 * Only holds the injected store factory; it declares no methods.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.StoreFactory

class StoreDetailRepository(
    val storeFactory: StoreFactory
)
