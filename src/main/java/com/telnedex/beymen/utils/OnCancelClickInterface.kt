/*
 * An empty type, passed optionally into the camera permission dialog.
 */
package com.telnedex.beymen.utils

interface OnCancelClickInterface {
}
