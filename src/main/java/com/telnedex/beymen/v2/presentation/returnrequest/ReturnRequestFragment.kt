/*
 * Builds its whole view as a ComposeView that runs ReturnRequestNavigation inside AppTheme, fed
 * from the navigation arguments. Before that it sets HomeActivity's current tag to this class's
 * simple name, so the cast there requires a HomeActivity host.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the return request flow of one order (opened from the order detail). */
@AndroidEntryPoint
class ReturnRequestFragment : Hilt_ReturnRequestFragment() {
    /**
     * Read lazily from the fragment's arguments on first use inside the composable.
     */
    private val navArgs by navArgs<ReturnRequestFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (requireActivity() as HomeActivity).currentTag = this::class.java.simpleName
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // A missing order id, seller code or seller name arrives as an empty string,
                    // and the shipment number is always empty here. Back pops this fragment off
                    // the navigation stack.
                    ReturnRequestNavigation(
                        onBackPressed = { findNavController().popBackStack() },
                        orderId = navArgs.orderId.orEmpty(),
                        shipmentNumber = "",
                        requireActivity = requireActivity(),
                        sellerCode = navArgs.sellerCode.orEmpty(),
                        sellerName = navArgs.sellerName.orEmpty(),
                        findNavController = findNavController()
                    )
                }
            }
        }
    }
}
