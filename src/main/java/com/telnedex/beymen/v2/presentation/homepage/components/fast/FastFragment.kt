/*
 * Hosts the city selection composable in a fragment by returning a ComposeView wrapped in
 * BeymenAndroidTheme. The composable's back action pops the navigation back stack, while the
 * system back hook does nothing.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FastFragment : Hilt_FastFragment(), IOnBackPressed {

    /**
     * Resolved lazily, so findNavController first runs on the first back click, after the fragment
     * is attached.
     */
    private val navController: Lazy<NavController> = lazy {
        findNavController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BeymenAndroidTheme {
                BeymenFastSelectCity(
                    onBackClick = { navController.value.popBackStack() }
                )
            }
        }
    }

    override fun onBackPressed() {
        // Back presses need no special handling on this screen.
    }

}
