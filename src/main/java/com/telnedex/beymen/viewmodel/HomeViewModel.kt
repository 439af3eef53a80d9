package com.telnedex.beymen.viewmodel

/**
 * Adds nothing to BaseViewModel; it exists to give the home screen its own view model type.
 */
class HomeViewModel : BaseViewModel()
