/*
 * A ViewModel with no state or behavior beyond BaseViewModel.
 */
package com.telnedex.beymen.viewmodel

class DeeplinkViewModel : BaseViewModel() {
}
