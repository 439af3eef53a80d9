/*
 * Hosts the main screen: a navigation host for the pages, a bottom bar, a side drawer, and a top
 * bar whose look is set per page. Every intent, whether it comes at creation or through
 * onNewIntent, goes through handleDeepLink. That method picks a destination from the
 * isFromDeepLink, keyword and HomeTag extras and restyles the toolbar, logo and title to match.
 * The string currentTag names the page shown; tab clicks and the search and HomeTag paths write it
 * here, and onBackPressed reads it to choose between popping, delegating and finishing. A badge
 * added to the cart tab follows the application's observableCount through cartCountCallback, and
 * onDestroy unregisters that callback, stops the connectivity observer and deletes the cache
 * directory.
 */
package com.telnedex.beymen.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.v2.presentation.categories.CategoriesFragment
import com.telnedex.beymen.viewmodel.HomeActViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlin.Lazy
import kotlin.math.roundToInt

import org.koin.java.KoinJavaComponent

/**
 * Hilt entry point built on the Hilt-generated base class, while the view model itself is resolved
 * through Koin in viewModel4.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Assigned in onCreate; being lateinit, any read before that throws.
     */
    lateinit var bottomNavigation: BottomNavigationView
    /**
     * Looked up in onCreate by R.id.nav_host_app; onBackPressed reads it with !!, which throws if
     * that lookup returned null.
     */
    var navHostFragment: NavHostFragment? = null
    /**
     * Started at the end of onCreate with the nav controller and bottom bar, and stopped in
     * onDestroy.
     */
    var internetObserver: InternetObserverHelper? = null
    /**
     * Painted black or white together with toolbar so both layers of the top bar show the same
     * colour.
     */
    lateinit var toolbarBackground: RelativeLayout
    /**
     * Holds the dim layer made by showOverlay while it is attached; removeOverlay detaches it and
     * sets this back to null.
     */
    var overlayView: View? = null
    /**
     * Created in onCreate only when the bar has a view for navigation_cart.
     */
    lateinit var cartBadge: TextView
    lateinit var navController: NavController
    lateinit var drawerLayout: DrawerLayout
    /**
     * Lazy Koin lookup: the view model is resolved on the first access to viewModel4.value and
     * reused afterwards.
     */
    val viewModel4: Lazy<HomeActViewModel> =
        KoinJavaComponent.inject<HomeActViewModel>(HomeActViewModel::class.java)

    /**
     * Stays true for 1.5 seconds after a back press on the search page; a second press within that
     * window finishes the activity.
     */
    var backPressPending: Boolean = false
    @JvmField
    var currentTag: String = ""

    /** The shown page that scrolls back to its top when its bottom menu item is tapped again (PageFragment). */
    var menuItemReselectedListener: com.telnedex.beymen.utils.MenuItemReselectedListener? = null
    /**
     * Bridges the application's observableCount to the badge. A null value is ignored, so the
     * badge then keeps its last state instead of hiding.
     */
    val cartCountCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val newValue = (sender as ObservableField<Int>).get()
            if (newValue != null) {
                updateCartBadge(newValue)
            }
        }
    }

    /**
     * Fixed at true, so ProductList deep links go to navigation_product_list_v2.
     */
    val useProductListV2 = true

    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

    /**
     * Subscribes to four view-model results, asks in one request for whichever of the notification
     * and fine-location permissions are missing, and wires the drawer button.
     */
    override fun setupActivity(savedInstanceState: Bundle?) {

        // Each LiveData gets its own HomeObserver, told apart by the index 0 to 3. Observing with
        // the activity as owner ties delivery to its lifecycle.
        viewModel4.value.forceUpdateResult.observe(this, HomeObserver(this,0))
        viewModel4.value.userPropertiesResult.observe(this, HomeObserver(this,1))
        viewModel4.value.customerPermissionResult.observe(this, HomeObserver(this,2))
        viewModel4.value.drmIdResult.observe(this, HomeObserver(this,3))

        //region Initial Parameter Request
        val neededPermissions = ArrayList<String>()
        // Only permissions that have not been granted yet are collected, so the request shows
        // prompts just for those.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_DENIED
        ) {
            neededPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            neededPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // The request code is 101 whenever fine location is among the missing permissions, and 1
        // otherwise. For example, only notifications missing gives 1, which
        // onRequestPermissionsResult does not inspect.
        if (neededPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                neededPermissions.toTypedArray(),
                if (neededPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) 101 else 1
            )
        }
        BeymenApplication.getClientPreferences()
        //endregion

        menuIcon.setOnClickListener {
            // The drawer slides in from the start edge, which is the left side in left-to-right
            // layouts.
            drawerLayout.openDrawer(Gravity.START)
        }

    }

    // region Fragment Swapping Operation Section
    fun openSearch() {
        // RequestFocus is passed to the search page. currentTag is set before navigating, so a
        // back press there follows the double-press rule.
        val bundle = Bundle()
        bundle.putBoolean("RequestFocus", true)
        currentTag = "SearchFragment"
        navController.navigate(
            R.id.navigation_search,
            bundle,
            null
        )
        // Restyles the top bar for the fourth menu item; updateForMenuItem changes nothing for ids
        // outside its four cases.
        updateForMenuItem(bottomNavigation.menu.getItem(3))
        // The tab is only marked: selecting it would run the bottom-bar listener, which opens the
        // categories in place of search.
        bottomNavigation.menu.findItem(R.id.navigation_category).isChecked = true
    }

    /**
     * True clears all system UI flags. False lets content lay out under the status bar, while the
     * stable flag keeps insets from shifting as bars show or hide.
     */
    fun setFullScreen(showStatusBar: Boolean) {
        if (showStatusBar)
            window.decorView.systemUiVisibility = 0
        else
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Routes an intent to a page. Every keyword branch also requires isFromDeepLink, so a plain
     * intent reaches only the HomeTag check at the end. A deep link with no keyword opens search,
     * and one with an unmatched keyword navigates nowhere. Example: isFromDeepLink true with
     * keyword "CustomerOrders" opens navigation_profile with Page "CustomerOrders".
     */
    fun handleDeepLink(intent: Intent) {
        val isFromDeepLink = intent.getBooleanExtra(
            "isFromDeepLink",
            false
        )
        val keyword = intent.getStringExtra("keyword")
        val orderID = intent.getStringExtra("orderID")
        val productId = intent.getStringExtra("productId")
        // Defaults to 0 when the extra is absent; the value is only forwarded to the product
        // questions page.
        val messageId = intent.getIntExtra("messageId", 0)
        val homeTag = intent.getStringExtra("HomeTag")
        intent.getStringExtra("CategoryTag")
        val categoryId = intent.getStringExtra("categoryId")
        val title = intent.getStringExtra("title")
        val link = intent.getStringExtra("link")
        val onlyReducedPrices = intent.getBooleanExtra("OnlyReducedPrices", false)
        val isSearch = intent.getBooleanExtra("IsSearch", false)
        val isFromLogin = intent.getBooleanExtra("isFromLogin", false)
        if (isFromDeepLink && keyword == null) {
            openSearch()
        } else {
            // equals on the nullable keyword is Kotlin's null-safe extension, so none of these
            // comparisons throws.
            if (isFromDeepLink && keyword.equals("AccountInformation")) {
                openProfileFragment("AccountInformation")
            } else if (isFromDeepLink && keyword.equals("ResellNew")) {
                // The resale form needs a stored user; without one, the login screen opens with
                // code 26 instead.
                if (BeymenApplication.getClientPreferences().getUser() != null) {
                    openProfileFragment("CustomerInformationPreOwnedFragment")
                } else {
                    NavigationHelper.openLoginWithCode(this, 26)
                }
            } else if (isFromDeepLink && keyword.equals("CustomerOrders")) {
                openProfileFragment("CustomerOrders")
            } else if (isFromDeepLink && keyword.equals("CustomerOrderDetail")) {
                // orderID is copied as read from the intent and can be null if that extra was
                // missing.
                val bundle = Bundle()
                bundle.putString("orderID", orderID)
                bundle.putString("Page", "CustomerOrderDetail")

                navController.navigate(
                    R.id.navigation_profile,
                    bundle,
                    null
                )
                // The same black, hidden top bar that openProfileFragment applies, although this
                // branch does not mark the profile tab.
                mainLogo.visibility = View.GONE
                toolbar.setBackgroundColor(Color.BLACK)
                toolbarBackground.setBackgroundColor(Color.BLACK)
                toolbar.visibility = View.GONE
            } else if (isFromDeepLink && keyword.equals("FAVORITE_FRAGMENT")) {
                val bundle = Bundle()
                bundle.putString("Page", "FavoriteTag")
                // OnlyReducedPrices defaults to false when the extra is absent.
                bundle.putBoolean("OnlyReducedPrices", onlyReducedPrices)

                navController.navigate(
                    R.id.navigation_favorite,
                    bundle,
                    null
                )
                mainLogo.visibility = View.GONE
                toolbar.setBackgroundColor(Color.BLACK)
                toolbarBackground.setBackgroundColor(Color.BLACK)
                toolbar.visibility = View.GONE
            } else if (isFromDeepLink && keyword.equals("CATEGORY_FRAGMENT")) {
                navController.navigate(
                    R.id.navigation_new_categories,
                    null,
                    null
                )
                toolbar.visibility = View.GONE
                // Setting selectedItemId also runs whichever selection listener the bar has at
                // that moment, after this explicit navigate.
                bottomNavigation.selectedItemId = R.id.navigation_category
            } else if (isFromDeepLink && keyword.equals("SEARCH_FRAGMENT")) {
                val bundle = Bundle()
                bundle.putBoolean("RequestFocus", true)
                // Matches openSearch's navigation and showSearchBar's styling, leaving a white
                // toolbar with the search title.
                currentTag = "SearchFragment"
                navController.navigate(
                    R.id.navigation_search,
                    bundle,
                    null
                )
                toolbar.visibility = View.VISIBLE
                mainLogo.visibility = View.GONE
                titleText.visibility = View.VISIBLE
                toolbar.setBackgroundColor(Color.WHITE)
                toolbarBackground.setBackgroundColor(Color.WHITE)
                titleText.text = getString(R.string.search_title)
            } else if (isFromDeepLink && keyword.equals("PROFILE_FRAGMENT")) {
                // The top bar is styled for the profile tab before navigating, and the tab is then
                // selected through the bar.
                updateForMenuItem(bottomNavigation.menu.getItem(4))
                navController.navigate(
                    R.id.navigation_profile,
                    null, null
                )
                bottomNavigation.selectedItemId = R.id.navigation_profile
            } else if (isFromDeepLink && keyword.equals("OrderTracking")) {

                val bundle = bundleOf("orderTracking" to "orderTracking")
                // The tab is selected before the explicit navigate, so the navigate carrying the
                // orderTracking bundle is the one that runs last.
                bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(4).itemId
                updateForMenuItem(bottomNavigation.menu.getItem(4))
                navController.navigate(
                    R.id.navigation_profile,
                    bundle, null
                )

            } else if (isFromDeepLink && keyword.equals("TheOneTimeline")) {
                val bundle = Bundle()
                // Page selects the timeline inside the profile destination, and isFromLogin is
                // passed along with it.
                bundle.putString("Page", "OneCardTimeLine")
                bundle.putBoolean("isFromLogin", isFromLogin)

                navController.navigate(
                    R.id.navigation_profile,
                    bundle, null
                )
                mainLogo.visibility = View.GONE
                toolbar.setBackgroundColor(Color.BLACK)
                toolbarBackground.setBackgroundColor(Color.BLACK)
                toolbar.visibility = View.GONE
            } else if (isFromDeepLink && keyword.equals("productDetail")) {
                // Product detail opens through NavigationHelper rather than the nav graph;
                // productId may be null.
                NavigationHelper.openProductDetail(this, productId)
            } else if (isFromDeepLink && keyword.equals("ProductList")) {
                // title, categoryId, link and IsSearch go to the list page. titleText receives the
                // title even though the toolbar itself is set to GONE here.
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("categoryId", categoryId)
                bundle.putString("link", link)
                bundle.putBoolean("IsSearch", isSearch)
                if (useProductListV2)
                    navController.navigate(
                        R.id.navigation_product_list_v2,
                        bundle, null
                    )
                else
                    navController.navigate(
                        R.id.navigation_product_list,
                        bundle, null
                    )
                toolbar.visibility = View.GONE
                mainLogo.visibility = View.GONE
                titleText.visibility = View.VISIBLE
                toolbar.setBackgroundColor(Color.WHITE)
                toolbarBackground.setBackgroundColor(Color.WHITE)
                titleText.text = title
            } else if (isFromDeepLink && keyword.equals("Search")) {
                openSearch()
            } else if (isFromDeepLink && keyword.equals("ProductQuestions")) {
                // ProductQuestions and ProductQuestionDetail both take this same path.
                openProductQuestions(isFromLogin, messageId)
            } else if (isFromDeepLink && keyword.equals("ProductQuestionDetail")) {
                openProductQuestions(isFromLogin, messageId)
            } else if (isFromDeepLink && keyword.equals("REBORN_APPLICATION_FORM")) {
                openProfileFragment("CustomerInformationPreOwnedFragment")
            }
        }
        // Checked after the keyword chain and regardless of isFromDeepLink. A HOME_FRAGMENT tag
        // therefore navigates home last and replaces any page a keyword opened just before.
        if (homeTag != null && homeTag.equals("HOME_FRAGMENT")) {
            navController.navigate(
                R.id.navigation_new_mainpage,
                null, null
            )
            showBottomNav()
            currentTag = "HOME"
        }

    }

    /**
     * Opens the questions section of the profile destination with the message id (0 when none was
     * given) and hides the logo and toolbar on black.
     */
    fun openProductQuestions(isFromLogin: Boolean, messageId: Int) {
        val bundle = Bundle()
        bundle.putString("Page", "ProductQuestions")
        bundle.putBoolean("isFromLogin", isFromLogin)
        bundle.putInt("messageId", messageId)

        navController.navigate(
            R.id.navigation_profile,
            bundle, null
        )
        mainLogo.visibility = View.GONE
        toolbar.setBackgroundColor(Color.BLACK)
        toolbarBackground.setBackgroundColor(Color.BLACK)
        toolbar.visibility = View.GONE
    }

    fun hideBottomNav() {
        bottomNavigation.visibility = View.GONE
    }

    /**
     * Removes the dim layer from whatever parent holds it. overlayView is cleared only when the
     * view was attached, so calling this again afterwards does nothing.
     */
    fun removeOverlay() {
        overlayView?.let { view ->
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
                overlayView = null
            }
        }
    }

    /**
     * Shows the count as text, capped at two digits. For example, 7 shows "7", 99 shows "99" and
     * 100 shows "99+"; null, zero or a negative count hides the badge.
     */
    fun updateCartBadge(count: Int?) {
        if (count != null && count > 0) {
            cartBadge.visibility = View.VISIBLE
            if (count <= 99)
                cartBadge.text = count.toString()
            else
                cartBadge.text = "99+"
        } else {
            cartBadge.visibility = View.GONE
        }
    }

    /**
     * Opens the profile destination on the given Page and hides the logo and toolbar on a black
     * background.
     */
    fun openProfileFragment(page: String) {
        val bundle = Bundle()
        bundle.putString("Page", page)
        navController.navigate(
            R.id.navigation_profile,
            bundle,
            null
        )
        mainLogo.visibility = View.GONE
        toolbar.setBackgroundColor(Color.BLACK)
        toolbarBackground.setBackgroundColor(Color.BLACK)
        toolbar.visibility = View.GONE
        // The tab is only marked: selecting it would run the bottom-bar listener, which opens a second,
        // plain account page over this one.
        bottomNavigation.menu.findItem(R.id.navigation_profile).isChecked = true
    }

    fun showBottomNav() {
        bottomNavigation.visibility = View.VISIBLE
    }

    /**
     * Lays a dim layer that swallows taps over the bottom bar. Any earlier layer is removed first,
     * so at most one exists. The view is added at 0 by 0 and only sized in a posted task, because
     * the bar's height is known only after layout.
     */
    fun showOverlay() {
        removeOverlay()

        val bottomNav = bottomNavigation ?: return
        val content = findViewById<ViewGroup>(android.R.id.content)

        // Dim overlay that swallows touches
        overlayView = View(this).apply {
            setBackgroundColor(Color.parseColor("#99000000"))
            // Making it clickable and focusable and giving it an empty click listener makes the
            // layer consume taps, so the bar beneath receives none.
            isClickable = true
            isFocusable = true
            setOnClickListener { }
        }

        content.addView(
            overlayView,
            FrameLayout.LayoutParams(0, 0)
        )

        // Raises the layer above the other children of the content frame, including the activity's
        // own layout.
        overlayView?.bringToFront()

        bottomNavigation.post {
            if (overlayView == null) return@post // removed (its tour ended) before this ran: nothing to lay out
            // The overlay spans the full width but is only as tall as the bottom bar, laid at the
            // frame's bottom over it. For example, a 56 dp bar at density 3 gives an overlay 168
            // px high.
            content.updateViewLayout(
                overlayView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    bottomNav.height,
                    Gravity.BOTTOM
                )
            )

            // A zero bottom margin keeps the layer flush with the bottom edge, directly over the
            // bar.
            val layoutParams = (overlayView?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = 0
            }
            overlayView?.layoutParams = layoutParams
            overlayView?.requestLayout()

            // Brought to the front again after the relayout, so it stays above the bar.
            overlayView?.bringToFront()
        }
    }

    /**
     * Gives the search page a visible white toolbar with the search title and no logo. It also
     * sets currentTag so back presses use the double-press rule.
     */
    fun showSearchBar() {
        toolbar.visibility = View.VISIBLE
        mainLogo.visibility = View.GONE
        titleText.visibility = View.VISIBLE
        toolbar.setBackgroundColor(Color.WHITE)
        toolbarBackground.setBackgroundColor(Color.WHITE)
        titleText.text = getString(R.string.search_title)
        currentTag = "SearchFragment"
    }

    /**
     * Styles the top bar for a tab. Home shows only the logo. Categories hides the toolbar, logo
     * and title. Favorites hides the toolbar but sets a white background and the favorites title.
     * Profile hides the toolbar and logo on black. Any other id leaves the bar unchanged.
     */
    fun updateForMenuItem(item: MenuItem) {
        when (item.itemId) {
            R.id.navigation_new_mainpage -> {
                toolbar.visibility = View.GONE
                mainLogo.visibility = View.VISIBLE
                toolbar.setBackgroundColor(Color.WHITE)
                toolbarBackground.setBackgroundColor(Color.WHITE)
                titleText.visibility = View.GONE
            }
            R.id.navigation_category -> {
                toolbar.visibility = View.GONE
                mainLogo.visibility = View.GONE
                titleText.visibility = View.GONE
            }
            R.id.navigation_favorite -> {
                toolbar.visibility = View.GONE
                mainLogo.visibility = View.GONE
                titleText.visibility = View.VISIBLE
                toolbar.setBackgroundColor(Color.WHITE)
                toolbarBackground.setBackgroundColor(Color.WHITE)
                titleText.text = getString(R.string.favorite_title)
            }
            R.id.navigation_profile -> {
                mainLogo.visibility = View.GONE
                toolbar.setBackgroundColor(Color.BLACK)
                toolbarBackground.setBackgroundColor(Color.BLACK)
                toolbar.visibility = View.GONE
            }
        }
    }

    // endregion

    // region Activity Lifecycle Overrides

    override fun onSaveInstanceState(outState: Bundle) {
        // Intentionally saves no state and skips super.
    }

    /**
     * Chooses the back action from currentTag; a tag that matches none of the branches finishes
     * the activity.
     */
    override fun onBackPressed() {
        // When the host holds no fragments at all, the activity finishes at once.
        if ((navHostFragment!!.childFragmentManager.fragments.size) == 0) {
            // No fragments in stack, so finish the activity
            finish()
        } else if (currentTag.equals("ProductListFragment")) {
            // The list and category pages handle back themselves when the host's first child
            // implements IOnBackPressed; otherwise the press does nothing.
            val fragment = navHostFragment!!.childFragmentManager.getFragments()[0]
            if (fragment is IOnBackPressed) {
                fragment.onBackPressed()
            }
        } else if (currentTag.equals(CategoriesFragment.categoryTag)) {
            val fragment = navHostFragment!!.childFragmentManager.getFragments()[0]
            if (fragment is IOnBackPressed) {
                fragment.onBackPressed()
            }
        } else if (currentTag.equals("SearchFragment")) {
            // Example: a press at 0 s sets the flag, and a press at 1 s finishes. A press at 2 s
            // only starts a new window, because the posted reset already ran at 1.5 s.
            if (backPressPending) {
                finish()
            } else {
                backPressPending = true
                Handler().postDelayed({ backPressPending = false }, 1500L)
            }
        } else if (currentTag.equals("FavoriteFragment")) {
            // With a stored user, back from favorites goes to the profile; without one, the bar is
            // shown again and favorites is reopened.
            if (BeymenApplication.getClientPreferences().getUser() != null) {
                navController.navigate(R.id.navigation_profile, null, null)
            } else {
                showBottomNav()
                navController.navigate(R.id.navigation_favorite, null, null)
            }
        } else if (currentTag.equals("OrderTrackingFragment")) {
            // Uses the graph's action from order tracking to the profile.
            navController.navigate(
                R.id.action_orderTrackingFragment_to_navigationProfile,
                null, null
            )

        } else if (currentTag.equals("AccountFragment")) {
            // Pops the account page and brings back the bottom bar.
            navController.popBackStack()
            showBottomNav()
        } else if (    currentTag.equals("ProductListFragmentV2")
                    || currentTag.equals("ReturnableTypeFragment")
                    || currentTag.equals("CancellableListFragment")){
            // These three pages pop one entry. The two success tags in the next branch consume the
            // press and do nothing.
            navController.popBackStack()
        } else if (currentTag.equals("CancellableSuccessFragment")
                    || currentTag.equals("ReturnableSuccessFragment")){
        } else if (currentTag.equals("NewQuickSearchCustomPageFragment")) {
            // Pops the page and hides the toolbar it used.
            navController.popBackStack()
            toolbar.visibility = View.GONE
        } else {
            finish()
        }
    }

    /**
     * Binds the drawer, top bar background, nav host and bottom bar, and replaces the home and
     * category tab clicks. It then routes the launch intent, attaches the cart badge, fires the
     * first view-model requests and starts the connectivity observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        drawerLayout = findViewById(R.id.drawer_layout)
        toolbarBackground = findViewById(R.id.rlToolBarBackground)
        // The safe cast gives null when no fragment has that id, and navController is then left
        // unassigned.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_app) as NavHostFragment?
        bottomNavigation = findViewById(R.id.bottomNavigationView)

        if (navHostFragment != null && bottomNavigation != null) {
            navController = navHostFragment!!.navController
            // Ties each tab to the graph destination with the same id.
            bottomNavigation.setupWithNavController(navHostFragment!!.navController)
        }

        // The bar's first child holds the tab views in menu order. The listeners set on items 1
        // and 0 take over those tabs' clicks, so both tabs navigate directly.
        if(bottomNavigation.childCount > 0){
            val navigationView = bottomNavigation.getChildAt(0) as ViewGroup?
            if (navigationView != null) {
                navigationView.getChildAt(1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(1).itemId
                        // Tapping categories while it is already shown reselects the tab but skips
                        // the navigate.
                        if(!currentTag.equals(CategoriesFragment.categoryTag)) {
                            updateForMenuItem(bottomNavigation.menu.getItem(1));
                            navController.navigate(
                                R.id.navigation_new_categories,
                                null, null
                            )
                            currentTag = CategoriesFragment.categoryTag
                        }
                    }
                })
                navigationView.getChildAt(0).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Home always navigates, even when it is already shown, and resets
                        // currentTag to HOME.
                        bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(0).itemId
                        currentTag = "HOME"

                        updateForMenuItem(bottomNavigation.menu.getItem(0));
                        navController.navigate(
                            R.id.navigation_new_mainpage,
                            null, null
                        )
                    }
                })
            }
        }

        // The launch intent is routed before HomeNavigationListener is attached, so any tab
        // selected here goes through the listener that setupWithNavController installed.
        handleDeepLink(intent)

        // Replaces the selection listener from setupWithNavController, so later tab selections go
        // through HomeNavigationListener; reselection gets a separate instance of the same class.
        bottomNavigation.setOnNavigationItemSelectedListener(HomeNavigationListener(this))
        bottomNavigation.setOnNavigationItemReselectedListener(HomeNavigationListener(this))

        val app = (application as BeymenApplication)
        // Follows the application's cart count from here until onDestroy removes the callback.
        app.observableCount.addOnPropertyChangedCallback(cartCountCallback)

        val cartItemView = bottomNavigation.findViewById<View>(R.id.navigation_cart)
        if (cartItemView != null) {
            cartBadge = TextView(this).apply {
                setTextColor(resources.getColor(android.R.color.white, theme))
                setBackgroundResource(R.drawable.badge_background)
                gravity = Gravity.CENTER
                setTextSize(9f)
                typeface = ResourcesCompat.getFont(this@HomeActivity, R.font.ttnorms_medium)
            }

            // Example at density 3: the badge is 48 px square, with 69 px end and 60 px bottom
            // margins, pinned to the bottom end of the cart tab.
            val size = (16 * resources.displayMetrics.density).roundToInt()
            cartBadge.layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.END or Gravity.BOTTOM
                val marginEndPx = (23 * resources.displayMetrics.density).roundToInt()
                val marginBottomPx = (20 * resources.displayMetrics.density).roundToInt()
                setMargins(0, 0, marginEndPx, marginBottomPx)
            }

            (cartItemView as ViewGroup).addView(cartBadge)
        }
        // The callback fires only when the count changes, so the current value is shown once here.
        updateCartBadge(app.observableCount.get())
        viewModel4.value.getUserProperties()

        viewModel4.value.forceUpdate()

        // Customer permissions are fetched only when a user is stored.
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            viewModel4.value.getCustomerPermission()
        }

        // The observer gets the controller and bar, so it needs navController to be assigned by
        // this point.
        internetObserver = InternetObserverHelper().apply {
            start(this@HomeActivity, navController, bottomNavigation, 0)
        }

        // Clarity session capture starts only on API level 36 and above.
        if (Build.VERSION.SDK_INT >= 36) {
            val config = ClarityConfig(projectId = "YOUR_CLARITY_PROJECT_ID")
            Clarity.initialize(applicationContext, config)
        }
    }

    /**
     * Stops the connectivity observer, deletes the cache directory and unregisters the cart
     * callback before super.onDestroy.
     */
    override fun onDestroy() {
        internetObserver?.stop()
        // Clear internal cache files & directory
        try {
            val dir = cacheDir
            if (dir != null && dir.isDirectory) {
                // Removes the whole cache directory, itself included; the walk stops at the first
                // entry it cannot delete.
                deleteRecursively(dir)
            }
        } catch (e: Exception) {
            try {
                // Printing the stack trace is the only handling; destruction carries on either
                // way.
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

        val app = application as BeymenApplication
        // Unregistered before super so the application object no longer calls into this activity.
        app.observableCount.removeOnPropertyChangedCallback(cartCountCallback)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent; user properties are then refreshed
        // before the intent is routed.
        setIntent(intent)
        viewModel4.value.getUserProperties()
        handleDeepLink(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 101 is examined. The loop finds the fine-location entry and stops at it when
        // the result is negative, which is how PERMISSION_DENIED (-1) appears.
        if (requestCode == 101) {
            for (i in permissions.indices) {
                if (permissions.get(i).equals(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        ignoreCase = true
                    )
                ) {
                    if (grantResults.get(i) < 0) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Registers the cart callback again and requests the settings each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        val app = application as BeymenApplication
        app.observableCount.addOnPropertyChangedCallback(cartCountCallback)
        viewModel4.value.getSfSettings()
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreate, so a toolbar that handleDeepLink made visible during onCreate, such
        // as the search one, is hidden again here.
        toolbar.visibility = View.GONE
        val app = application as BeymenApplication
        app.observableCount.addOnPropertyChangedCallback(cartCountCallback)

    }
    // endregion

    companion object {
        const val DEFAULT_FLAG: Int = 0

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            if (file.isDirectory) {
                val children = file.list()
                if (children != null) {
                    for (child in children) {
                        val deleted = deleteRecursively(File(file, child))
                        if (!deleted) {
                            return false
                        }
                    }
                }
            }
            return file.delete()
        }
    }
}
