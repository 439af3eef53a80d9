/*
 * Two data-binding adapters let layouts set a SwipeRefreshLayout's progress colour with
 * app:swipeRefreshColor and its refreshing state with app:isSwipeRefreshing.
 */
package com.telnedex.beymen.orderlist

import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter(value = ["app:swipeRefreshColor"])
fun setSwipeRefreshColorScheme(view: SwipeRefreshLayout, @ColorRes colorRes: Int) {
    view.setColorSchemeResources(colorRes)
}

@BindingAdapter(value = ["app:isSwipeRefreshing"])
fun setSwipeRefreshing(view: SwipeRefreshLayout, isRefreshing: Boolean) {
    view.isRefreshing = isRefreshing
}
