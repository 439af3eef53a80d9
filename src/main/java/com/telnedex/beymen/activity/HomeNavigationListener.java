/*
 * Handles bottom-bar taps for HomeActivity. Each tab moves the activity's NavController to its
 * destination, records a tag in activity.currentTag and calls updateForMenuItem. The cart tab
 * opens the basket instead. A reselected tab goes through the same method as a new selection.
 */
package com.telnedex.beymen.activity;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnedex.beymen.R;
import com.telnedex.beymen.v2.presentation.categories.CategoriesFragment;

import java.util.Objects;

public final class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        HomeActivity activity = this.activity;
        activity.getClass();
        // Item ids not listed here change nothing but still return true.
        switch (menuItem.getItemId()) {
            case R.id.navigation_cart:
                NavigationHelper.openBasket(activity);
                // Returning false tells BottomNavigationView not to mark the cart item as
                // selected, so the previous tab stays highlighted while the basket opens.
                return false;
            case R.id.navigation_category:
                // The categories destination is navigated to only when currentTag is not already
                // the categories tag, so repeated taps on it do nothing. The other tabs navigate
                // on every tap.
                if (!Objects.equals(activity.currentTag, CategoriesFragment.Companion.getCategoryTag())) {
                    activity.navController.navigate(R.id.navigation_new_categories, null, null);
                    activity.updateForMenuItem(menuItem);
                    activity.currentTag = CategoriesFragment.Companion.getCategoryTag();
                    break;
                }
                break;
            case R.id.navigation_favorite:
                activity.navController.navigate(R.id.navigation_favorite, null, null);
                activity.updateForMenuItem(menuItem);
                activity.currentTag = "FavoriteFragment";
                break;
            case R.id.navigation_new_mainpage:
                activity.navController.navigate(R.id.navigation_new_mainpage, null, null);
                activity.currentTag = "HOME";
                activity.updateForMenuItem(menuItem);
                break;
            case R.id.navigation_profile:
                activity.currentTag = "Profile";
                activity.navController.navigate(R.id.navigation_profile, null, null);
                activity.updateForMenuItem(menuItem);
                break;
        }
        return true;
    }

    // A tap on the tab already shown runs the same navigation again, as the tab click listeners
    // set in HomeActivity.onCreate do.
    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemReselectedListener
    public final void onNavigationItemReselected(MenuItem menuItem) {
        onNavigationItemSelected(menuItem);
    }
}
