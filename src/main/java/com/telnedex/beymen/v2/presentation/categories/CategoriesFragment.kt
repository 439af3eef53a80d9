/*
 * Hosts the categories screens as Compose content inside HomeActivity, marking the activity's
 * current tag and selecting its second bottom-navigation item whenever the view is created. Screen
 * callbacks go through the fragment's NavController, and a system back press sets a flag in the
 * view model.
 */
package com.telnedex.beymen.v2.presentation.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import com.telnedex.beymen.v2.presentation.utils.navigation.categories.CategoriesNavigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoriesFragment : Hilt_CategoriesFragment(), IOnBackPressed {
    /**
     * Scoped to this fragment, so it lives as long as the fragment rather than its view.
     */
    private val viewModel: CategoriesViewModel by viewModels()


    companion object {
        var categoryTag = "CategoryFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navController = findNavController()
        // Requires the host to be HomeActivity, or the cast throws.
        val activity = (this.activity as HomeActivity).apply {
            this.currentTag = categoryTag
            // Index 1 is the second menu entry, so the menu needs at least two items.
            this.bottomNavigation.selectedItemId = this.bottomNavigation.menu.getItem(1).itemId
        }
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties the composition to the fragment's view lifecycle, disposing it when the view is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BeymenAndroidTheme {
                    // The search callback navigates first, then reveals the activity's search bar.
                    CategoriesNavigation(
                        requireActivity(),
                        navController = navController,
                        bottomNavigateToSearchScreen = {
                            navController.navigate(R.id.navigation_search)
                            activity.showSearchBar()
                        },
                        onBack = { navController.navigateUp() }
                    )
                }
            }
        }
    }

    // Lets the composed screens react to the system back press.
    override fun onBackPressed() {
        viewModel.isBackPressed.value = true
    }
}
