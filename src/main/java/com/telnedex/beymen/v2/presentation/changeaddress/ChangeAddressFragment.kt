/*
 * Fragment that renders ChangeAddressScreen inside a ComposeView and passes it the order code and
 * order id from its navigation arguments. The back callback pops the back stack. The second
 * callback navigates to the OTP destination, carrying whatever bundle the screen supplies.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme

class ChangeAddressFragment : Hilt_ChangeAddressFragment(), IOnBackPressed {

    /**
     * Lazy, so the controller is looked up on first use inside composition, once the fragment is
     * attached to its navigation host, rather than at construction.
     */
    private val navController: NavController by lazy { findNavController() }
    private val navArgs by navArgs<ChangeAddressFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?) : View {
        return ComposeView(requireContext()).apply {
            setContent {
                BeymenAndroidTheme {
                    // The argument values are read when composition runs, from the arguments the
                    // fragment was created with.
                    ChangeAddressScreen(navController, requireActivity(), navArgs.orderCode, navArgs.orderId, onBackClick = {
                        navController.popBackStack()
                    }){ bundle ->
                        navController.navigate(R.id.action_navigation_change_address_to_otpFragment, bundle)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {}

}
