/*
 * Only holds the injected barcode stock store and store factory; it declares no methods.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.BarcodeStockStore
import com.telnedex.beymen.data.remote.factories.StoreFactory

class StoreStockRepository(
    val barcodeStockStore: BarcodeStockStore,
    val storeFactory: StoreFactory
)
