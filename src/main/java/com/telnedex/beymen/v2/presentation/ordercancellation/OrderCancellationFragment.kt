/*
 * Hosts the order cancellation flow as Compose content inside a Hilt-injected fragment. It reads
 * the order and seller from the navigation arguments and records itself as the activity's current
 * screen. It then hands both values, plus the activity, to the Compose navigation graph.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderCancellationFragment : Hilt_OrderCancellationFragment() {
    private val navArgs by navArgs<OrderCancellationFragmentArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The cast is unchecked, so this fragment must only be attached to HomeActivity, or it
        // throws ClassCastException.
        requireActivity().let {
            (it as HomeActivity).currentTag = this::class.java.simpleName
        }


        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    OrderCancellationNavigation(
                        orderId = navArgs.orderId,
                        sellerCode = navArgs.sellerCode,
                        requireActivity = requireActivity()
                    )
                }

            }
        }
    }





}
