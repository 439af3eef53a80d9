package com.telnedex.beymen.adapter

/**
 * Each id must stay unique, because RecyclerView keeps a separate recycle pool per view type.
 */
private const val VIEW_TYPE_DORNETRA = 1
private const val VIEW_TYPE_WIDE_EYES = 2
private const val VIEW_TYPE_BIG_DATA = 3
private const val CATEGORY_PRODUCT_LIST = 4
