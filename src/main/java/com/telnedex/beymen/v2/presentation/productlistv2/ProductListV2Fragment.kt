/*
 * Shows a Compose product list screen inside a fragment, and changes the activity's keyboard mode
 * while the screen is shown. onCreateView records the activity's soft input mode, switches it to
 * adjust-pan and hands a Hilt view model, the arguments and navigation to ProductListNavHost.
 * onDestroyView shows the bottom navigation and puts the recorded mode back.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductListV2Fragment : Hilt_ProductListV2Fragment() {

    /**
     * The cast throws if the host activity is not a HomeActivity, and it runs on first use in
     * composition or onDestroyView.
     */
    private val currentActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    /**
     * Stays null until onCreateView runs, and then onDestroyView restores nothing.
     */
    private var originalSoftInputMode: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Taken once, outside composition, so the back callback always navigates up from this
        // fragment's graph.
        val navController = findNavController()
        return ComposeView(requireContext()).apply {
            val activity = requireActivity()
            // Recorded before the switch to adjust-pan, so onDestroyView can restore the mode the
            // activity had before this screen.
            originalSoftInputMode = activity.window.attributes.softInputMode
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setContent {
                val viewModel: ProductListViewModel = hiltViewModel()
                BeymenAndroidTheme {
                    ProductListNavHost(
                        viewModel = viewModel,
                        currentActivity = currentActivity,
                        findNavController = findNavController(),
                        args = arguments,
                        onBackPressed = { navController.navigateUp() }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentActivity.showBottomNav()
        originalSoftInputMode?.let { requireActivity().window.setSoftInputMode(it) }
    }
}
