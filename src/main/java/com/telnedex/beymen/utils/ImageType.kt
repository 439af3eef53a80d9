/*
 * Names three image kinds: BASE_64, BITMAP and URL.
 */
package com.telnedex.beymen.utils

enum class ImageType() {
    BASE_64, BITMAP, URL
}
