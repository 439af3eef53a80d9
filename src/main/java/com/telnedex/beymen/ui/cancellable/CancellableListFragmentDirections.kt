/*
 * Builds the two actions that leave the cancel list. One goes to the cancel success screen with
 * the order and seller code. The other goes to the return type screen and also carries the seller
 * name and the alternative delivery flag.
 */
package com.telnedex.beymen.ui.cancellable

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnedex.beymen.R

class CancellableListFragmentDirections private constructor() {

    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * These keys, orderId and sellerCode, are the ones
         * CancellableSuccessFragmentArgs.fromBundle reads.
         */
        fun actionCancellableListFragmentToCancellableSuccessFragment(orderId: String, sellerCode: String): NavDirections =
            Action(R.id.action_cancellableListFragment_to_cancellableSuccessFragment, bundleOf("orderId" to orderId, "sellerCode" to sellerCode))

        /**
         * isAlternativeDelivery goes into the Bundle as a Boolean; the other three values are
         * Strings.
         */
        fun actionCancellableListFragmentToReturnableTypeFragment(orderId: String, sellerCode: String, sellerName: String, isAlternativeDelivery: Boolean): NavDirections =
            Action(R.id.action_cancellableListFragment_to_returnableTypeFragment, bundleOf("orderId" to orderId, "sellerCode" to sellerCode, "sellerName" to sellerName, "isAlternativeDelivery" to isAlternativeDelivery))
    }
}
