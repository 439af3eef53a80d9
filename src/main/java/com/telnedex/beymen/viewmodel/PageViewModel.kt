package com.telnedex.beymen.viewmodel

/**
 * Has no state or methods of its own; everything comes from BaseViewModel.
 */
class PageViewModel : BaseViewModel() {

}
