/*
 * Wraps a Bitmap so it can be passed as a Parcelable.
 */
package com.telnedex.beymen.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BitmapModel(val bitmap: Bitmap): Parcelable
