package com.telnedex.beymen.v2.presentation.returnrequest.components

import kotlinx.serialization.Serializable

/** How a return's invoice or photo was picked: taken with the camera, chosen from the gallery, or a PDF file. */
@Serializable
enum class MediaType {
    TAKE_PHOTO,
    GALLERY,
    PDF
}
