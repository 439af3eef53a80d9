/*
 * Maps the search result screen's bottom bar onto NavigationHelper, one call per known menu id.
 * The category and profile tabs are reached by passing a fragment keyword to the home screen; the
 * others use their own helpers. Reselection goes through the same mapping, so tapping the current
 * tab still navigates.
 */
package com.telnedex.beymen.activity

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnedex.beymen.R

/**
 * The result screen's bottom bar: each tab (selected or selected again) opens that tab of the home
 * screen.
 */
class NavItemSelectedListener(val activity: SearchResultActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_new_mainpage -> NavigationHelper.openHomeTab(activity)
            R.id.navigation_category -> NavigationHelper.openHomeWithKeyword(activity, "CATEGORY_FRAGMENT")
            R.id.navigation_favorite -> NavigationHelper.openFavoriteTab(activity)
            R.id.navigation_cart -> NavigationHelper.openBasket(activity)
            R.id.navigation_profile -> NavigationHelper.openHomeWithKeyword(activity, "PROFILE_FRAGMENT")
            else -> return false
        }
        // True tells the bar to show the tapped item as selected. Unknown ids return false above
        // and change nothing.
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        onNavigationItemSelected(item)
    }
}
