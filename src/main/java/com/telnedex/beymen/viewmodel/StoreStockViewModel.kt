package com.telnedex.beymen.viewmodel

/**
 * Holds no state of its own and only inherits from BaseViewModel.
 */
class StoreStockViewModel : BaseViewModel() {
}
