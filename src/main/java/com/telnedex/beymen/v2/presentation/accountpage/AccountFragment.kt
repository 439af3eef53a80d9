/*
 * Hosts the Compose account screen in a fragment and passes AccountNavigation the view model, nav
 * controller, host activity, preferences, context, view, base URL and arguments. The window's
 * status bar color is saved in onCreate and put back in onDestroyView, which also clears the light
 * status bar setting and turns on full-screen mode for the host. onStart records the screen name
 * on the activity, and onResume syncs user state through the view model.
 */
package com.telnedex.beymen.v2.presentation.accountpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.accountpage.util.AccountNavigation
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    private val navController by lazy { findNavController() }
    /**
     * Lazy, so the cast runs only on first use; any host other than HomeActivity throws
     * ClassCastException.
     */
    private val currentActivity by lazy { requireActivity() as HomeActivity }
    private val clientPreferences by lazy { BeymenApplication.getClientPreferences() }
    private val viewModel: AccountViewModel by viewModels()
    private var baseUrl: String? = null
    private var savedStatusBarColor = 0
    val screenName = "AccountFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStatusBarColor = requireActivity().window.statusBarColor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing application base URL becomes "/undefined", so AccountNavigation always gets a
        // non-null string.
        baseUrl = BeymenApplication.baseUrl ?: "/undefined"
        return ComposeView(requireContext()).apply {
            setContent {
                BeymenAndroidTheme {
                    // requireView() inside setContent runs during composition, after onCreateView
                    // has returned the view, so it does not throw.
                    AccountNavigation(
                        viewModel,
                        navController,
                        currentActivity,
                        clientPreferences,
                        requireContext(),
                        requireActivity(),
                        requireView(),
                        baseUrl,
                        arguments
                    ) { }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.statusBarColor = savedStatusBarColor
        WindowInsetsControllerCompat(requireActivity().window, requireView()).isAppearanceLightStatusBars = false
        (activity as? HomeActivity)?.setFullScreen(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just the first display.
        viewModel.syncUserState()
    }

    override fun onStart() {
        super.onStart()
        val activity = requireActivity() as HomeActivity
        activity.currentTag = screenName
    }
}
