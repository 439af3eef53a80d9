package com.telnedex.beymen.viewmodel

/**
 * Holds no state; it only inherits BaseViewModel.
 */
class CategoryViewModel : BaseViewModel() {

}
