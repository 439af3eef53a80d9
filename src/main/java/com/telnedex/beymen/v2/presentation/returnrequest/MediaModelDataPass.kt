/*
 * Holds a media item's Uri as a String plus its MediaType, so kotlinx.serialization can encode the
 * pair.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import com.telnedex.beymen.v2.presentation.returnrequest.components.MediaType
import kotlinx.serialization.Serializable

@Serializable
data class MediaModelDataPass(
    var uri: String? = null,
    var type: MediaType? = null
)
