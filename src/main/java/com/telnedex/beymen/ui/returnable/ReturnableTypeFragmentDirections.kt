/*
 * Builds the single action from the return type screen to the return success screen, carrying the
 * order id, seller code and seller name.
 */
package com.telnedex.beymen.ui.returnable

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnedex.beymen.R

class ReturnableTypeFragmentDirections private constructor() {

    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The bundle keys match the names that ReturnableSuccessFragmentArgs.fromBundle reads.
         */
        fun actionReturnableTypeFragmentToReturnableSuccessFragment(orderId: String, sellerCode: String, sellerName: String): NavDirections =
            Action(R.id.action_returnableTypeFragment_to_returnableSuccessFragment, bundleOf("orderId" to orderId, "sellerCode" to sellerCode, "sellerName" to sellerName))
    }
}
