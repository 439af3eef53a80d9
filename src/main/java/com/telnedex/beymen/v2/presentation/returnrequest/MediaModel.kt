/*
 * Pairs an optional Uri with an optional MediaType; both fields default to null.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import android.net.Uri
import com.telnedex.beymen.v2.presentation.returnrequest.components.MediaType

data class MediaModel(
    val uri: Uri? = null,
    val type: MediaType? = null
)
