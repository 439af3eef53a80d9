/*
 * Parcelable file URI with a flag marking it as a PDF.
 */
package com.telnedex.beymen.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UriType(
    var uri: Uri?,
    var isPdf: Boolean = false
) : Parcelable
