/*
 * Gives one page per photo, so an empty list gives zero.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

internal fun PagerPageCount(photos: List<String>): Int = photos.size
