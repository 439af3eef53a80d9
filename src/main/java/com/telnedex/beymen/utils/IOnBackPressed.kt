package com.telnedex.beymen.utils

/** A fragment that handles the back press its activity passes on. */
interface IOnBackPressed {
    fun onBackPressed()
}
