/*
 * Builds the one action from the profile screen to the order detail screen.
 */
package com.telnedex.beymen.profile

import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnedex.beymen.R

/** Directions from the profile screen, as Safe Args builds them. */
class ProfileFragmentDirections private constructor() {

    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The order id is stored under the key "orderId", which the order detail screen has to
         * read.
         */
        fun actionNavigationProfileToOrderDetailFragment(orderId: String): NavDirections =
            Action(R.id.action_navigation_profile_to_orderDetailFragment, bundleOf("orderId" to orderId))
    }
}
