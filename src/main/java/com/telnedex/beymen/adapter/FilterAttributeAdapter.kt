package com.telnedex.beymen.adapter

/**
 * These are private to the file, so the same names in other adapter files do not clash.
 */
private const val VIEW_TYPE_DEFAULT = 1
private const val VIEW_TYPE_PRICE = 2
