package com.telnedex.beymen.adapter

/**
 * These are distinct view type ids; RecyclerView recycles holders only within the same type.
 */
private const val VIEW_TYPE_DEFAULT = 1
private const val VIEW_TYPE_PRICE = 2
private const val VIEW_TYPE_SELECT_ALL = 0
