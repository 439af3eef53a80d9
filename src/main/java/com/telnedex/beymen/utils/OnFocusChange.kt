/*
 * A one-method callback that reports a focus change as a boolean.
 */
package com.telnedex.beymen.utils

interface OnFocusChange {
    fun onFocusChanged(hasFocus: Boolean)
}
