/*
 * Builds the navigation action from the order list to an order detail, passing the order id under
 * the orderId key.
 */
package com.telnedex.beymen.orderlist

import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnedex.beymen.R

/** Directions from the order list, as Safe Args builds them. */
class OrderListFragmentDirections private constructor() {

    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * Returns a new direction on each call, with the order id in a new bundle.
         */
        fun actionOrderListFragmentToOrderDetailFragment(orderId: String): NavDirections =
            Action(R.id.action_orderListFragment_to_orderDetailFragment, bundleOf("orderId" to orderId))
    }
}
