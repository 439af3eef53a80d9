package com.telnedex.beymen.adapter

/**
 * Distinct view type ids let the adapter pick a row layout for each kind.
 */
private const val VIEW_TYPE_NONE = 0
private const val VIEW_TYPE_ORDER_ITEM = 1
private const val VIEW_TYPE_CANCELLABLE_RETURNABLE = 2
private const val VIEW_TYPE_RETURNED_CANCELLED_RETURNED_STORE = 3
