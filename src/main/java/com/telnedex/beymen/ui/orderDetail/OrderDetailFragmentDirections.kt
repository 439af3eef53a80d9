/*
 * Builds the navigation actions that leave the order detail screen for the cancellable list, the
 * return request or the order cancellation screen. Each action carries its ids as bundle
 * arguments.
 */
package com.telnedex.beymen.ui.orderDetail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnedex.beymen.R

class OrderDetailFragmentDirections private constructor() {

    /**
     * Pairs a navigation action id with its argument bundle. The bundle keys must match the
     * argument names of the destination.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionOrderDetailFragmentToCancellableListFragment(orderId: String, sellerCode: String, sellerName: String): NavDirections =
            Action(R.id.action_orderDetailFragment_to_cancellableListFragment,
                bundleOf("orderId" to orderId, "sellerCode" to sellerCode, "sellerName" to sellerName))

        fun actionOrderDetailFragmentToReturnRequestFragment(orderId: String, sellerCode: String, sellerName: String): NavDirections =
            Action(R.id.action_orderDetailFragment_to_returnRequestFragment,
                bundleOf("orderId" to orderId, "sellerCode" to sellerCode, "sellerName" to sellerName))

        /**
         * Unlike the other two actions, cancellation passes no seller name, so the destination has
         * to manage without it.
         */
        fun actionOrderDetailFragmentToOrderCancellationFragment(orderId: String, sellerCode: String): NavDirections =
            Action(R.id.action_orderDetailFragment_to_orderCancellationFragment,
                bundleOf("orderId" to orderId, "sellerCode" to sellerCode))
    }
}
