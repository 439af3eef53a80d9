/*
 * Shows the favourites screen as Compose content hosted in a fragment. On each view creation it
 * reads a remote-config flag and an optional reduced-price argument, then builds a ComposeView
 * whose content obtains two view models, observes the product list and hands everything to
 * FavoriteNavigation inside the app theme. Back presses from that content pop this fragment's
 * navigation stack.
 */
package com.telnedex.beymen.v2.presentation.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavoriteNavigation
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouritesViewModel
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment() {

    /**
     * Resolved on first use, when composition passes it along; the cast throws if the fragment
     * sits in any activity other than HomeActivity.
     */
    private val currentActivity: HomeActivity by lazy {
        requireActivity() as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read once per view creation, so a changed flag only shows after the view is rebuilt.
        val isNewFavoriteActive =
            BeymenApplication.remoteConfig.getBoolean("and_new_favorite_active")
        // Null when no arguments bundle was supplied; the later comparison with true turns that
        // into false.
        val onlyReducedPrices = arguments?.getBoolean("OnlyReducedPrices", false)
        val activityNavController = findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                val favouriteViewModel = hiltViewModel<FavouriteViewModel>()
                val favouritesViewModel = hiltViewModel<FavouritesViewModel>()
                // Collection pauses while the lifecycle is below STARTED, and each new value
                // recomposes the content.
                val favouriteProducts by favouriteViewModel.productsResponse.collectAsStateWithLifecycle()
                BeymenAndroidTheme {
                    FavoriteNavigation(
                        viewModel = favouriteViewModel,
                        favouritesViewModel = favouritesViewModel,
                        isNewFavorite = isNewFavoriteActive,
                        favoriteContent = favouriteProducts,
                        currentActivity = currentActivity,
                        onlyReducedPrice = onlyReducedPrices == true,
                        onBackPressed = {
                            activityNavController.navigateUp()
                        }
                    )
                }
            }
        }
    }
}
