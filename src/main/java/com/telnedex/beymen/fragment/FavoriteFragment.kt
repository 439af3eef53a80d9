/*
 * Shows the user's favorite products in a paged list. Signed-in users get pages of 10 from the
 * server, while guests get one request built from their locally stored favorites. onViewCreated
 * wires the toolbar, the adapter callbacks and the endless scroll listener, then resets and loads
 * the first page. Each successful response appends items, advances loadedCount and clears
 * isFirstPage. A FavoriteRefreshEvent only sets a flag, and the next onResume cancels the pending
 * request and reloads from offset zero. Removing an item or moving it to the cart also sends
 * analytics events.
 */
package com.telnedex.beymen.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.gms.analytics.HitBuilders
import com.telnedex.beymen.Analytics.AnalyticsManager
import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.CartActivity
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.FavoriteAdapter
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.events.FavoriteRefreshEvent
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.FavoriteItem
import com.telnedex.beymen.model.responses.FavoriteListResponse
import com.telnedex.beymen.profile.ProfileFragment
import com.telnedex.beymen.utils.CustomRetrofitCallback
import com.telnedex.beymen.utils.EndlessRecyclerViewScrollListener
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.utils.FavoriteManagerListener
import com.telnedex.beymen.utils.IOnBackPressed
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response

class FavoriteFragment : BaseFragment(), IOnBackPressed {

    @BindView(R.id.llFavoritesBlankView)
    lateinit var llBlankView: LinearLayout

    lateinit var layoutManager: LinearLayoutManager

    lateinit var adapter: FavoriteAdapter

    @BindView(R.id.pbFavoritesLoading)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.rvActivityFavorites)
    lateinit var rvFavorites: RecyclerView

    @BindView(R.id.vwToolbarLine)
    lateinit var vwToolbarLine: View


    /**
     * Holds the most recent favorites request, so that onDestroy and a refresh in onResume can
     * cancel it. Every loadFavorites call that actually sends a request replaces it.
     */
    private var currentCall: Call<BaseResponseModel<FavoriteListResponse>>? = null

    /**
     * The list passed to the adapter. resetList clears it, and onLoadMore compares its size with
     * totalCount to decide whether more pages exist.
     */
    private val favoriteItems = ArrayList<FavoriteItem>()

    /**
     * Stays true until the first successful non-empty response has been applied. While it is true,
     * a network failure shows a toast and a zero total shows the empty state.
     */
    private var isFirstPage = true
    /**
     * Total number of favorites reported by the last successful response. It stays 0 after a reset
     * until a response arrives, so onLoadMore does nothing before the first page lands.
     */
    private var totalCount = 0
    /**
     * Sum of item counts received since the last reset, used as the next offset. For example,
     * after two full pages it is 20, so the next request is favorites(20, 10).
     */
    private var loadedCount = 0


    /**
     * Set by the EventBus handler below and consumed exactly once by onResume.
     */
    private var needsRefresh = false
    /**
     * Called by EventBus for a posted FavoriteRefreshEvent. It forwards the event to the base
     * handler first, and a null event leaves the flag unchanged.
     */
    @Subscribe
    fun favoriRefreshEvent(event: FavoriteRefreshEvent?) {
        super.onEvent(event)
        if (event != null) {
            needsRefresh = event.isRefresh
        }
    }

    /**
     * Value of lastPagePath seen in onViewCreated. It is written back after a response if the path
     * has since become "/favorilerim".
     */
    private var savedPageName = ""
    /**
     * Read once, when the fragment instance is constructed, and passed to the basket analytics
     * call in the move-to-cart path.
     */
    private val pageName = BeymenApplication.lastPagePath
    private lateinit var titleView: TextView
    private lateinit var backButton: ImageView
    /**
     * True when hosted by HomeActivity. It selects which analytics event names are sent.
     */
    private var isHomeTab = false

    @BindView(R.id.toolbarFav)
    lateinit var toolbarFav: Toolbar


    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite
    }

    override fun onBackPressed() {}
    override fun onClick(view: View) {}
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling makes the pending callback see isCanceled and return before it touches views.
        currentCall?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // needsRefresh is cleared here, so only the first resume after an event reloads the list.
        if (needsRefresh) {
            needsRefresh = false
            // Cancelling before the reset drops a page still in flight instead of letting it
            // append to the cleared list.
            currentCall?.cancel()
            resetList()
            // resetList has just set loadedCount to 0, so this requests the first page.
            loadFavorites(loadedCount)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true
        titleView = view.findViewById(R.id.textTitleActivity)
        backButton = view.findViewById(R.id.ivToolbarBack)

        if (activity is HomeActivity) {
            (activity as HomeActivity).showBottomNav()
        }
        // Only HomeActivity gets a titled toolbar with a back button; in any other host the whole
        // toolbar is hidden.
        if (activity is HomeActivity) {
            backButton.visibility = View.VISIBLE
            titleView.visibility = View.VISIBLE
            titleView.text = getString(R.string.favorite_title)
        } else {
            toolbarFav.visibility = View.GONE
            backButton.visibility = View.GONE
            titleView.visibility = View.GONE
        }
        // A signed-in user gets ProfileFragment added into R.id.fLayout through the child fragment
        // manager. A guest inside HomeActivity navigates to the guest profile instead.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        backButton.setOnClickListener {
            if (BeymenApplication.getClientPreferences().getUser() != null) {
                val profileFragment = ProfileFragment()
                val fragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.fLayout, profileFragment, null)
                fragmentTransaction.commitAllowingStateLoss()
            } else if (activity is HomeActivity) {
                (activity as HomeActivity).showBottomNav()
                (requireActivity() as HomeActivity).navController.navigate(
                    R.id.action_favoritesFragment_to_guestProfile, null, null)
            }
        }
        layoutManager = LinearLayoutManager(requireActivity())
        vwToolbarLine.visibility = View.GONE

        adapter = FavoriteAdapter(activity!!, favoriteItems, object : FavoriteAdapter.FavoriteItemListener {
            override fun otItemClickDelete(position: Int, favoriteItem: FavoriteItem) {

                // The adapter removes the row right after this call, so a count of one means the
                // list is about to be empty.
                if (adapter.itemCount == 1) {
                    showEmptyState();
                }

                // The price is truncated to an Int, and 0 is sent when SalePrice is missing. The
                // callback logs its analytics whatever the value of success.
                FavoriteManager.instance.removeFavorite(position, favoriteItem.SalePrice?.toInt() ?: 0, object : FavoriteManagerListener {
                    override fun onFavoriteResult(errorKey: String?, servicemessage: String?, success: Boolean) {
                        AnalyticsManager.getInstance().trackRemoveFromFavorite(servicemessage)
                        val user = BeymenApplication.getClientPreferences().getUser()
                        val userProperty = BeymenApplication.getClientPreferences().getUserProperty()
                        FirebaseManager.setGlobalAttributes("FAVORITES_OPERATIONS")
                        FirebaseManager.setUserAttributes(user, userProperty)
                        // Every removal is reported with step "remove", and the event name depends
                        // on whether the fragment sits in the home tab or in the cart host.
                        FirebaseManager.globalAttributes.putString("step", "remove")
                        if (isHomeTab) {
                            FirebaseManager.globalAttributes.putString("dL_event", "removeFromFavorites")
                        } else {
                            FirebaseManager.globalAttributes.putString("dL_event", "removeFromCartFavorites")
                        }
                        FirebaseManager.globalAttributes.putString("category", favoriteItem.ProductId.toString())
                        FirebaseManager.globalAttributes.putString("action", favoriteItem.DisplayName)
                        // The size of the last selected variant is reported
                        var selectedSize = " "
                        favoriteItem.Variants?.forEach { variant ->
                            if (variant.IsSelected == true) {
                                // A missing size or attribute list is sent as a single space.
                                selectedSize = variant.Attributes?.firstOrNull()?.ValueText?.toString() ?: " "
                            }
                        }
                        FirebaseManager.globalAttributes.putString("cd_size_selected", selectedSize)
                        FirebaseManager.globalAttributes.putString("currency", "TRY")
                        // "value" is only put when a sale price exists.
                        favoriteItem.SalePrice?.let {
                            FirebaseManager.globalAttributes.putDouble("value", it.toDouble())
                        }
                        FirebaseManager.analytics.logEvent("remove_from_wishlist", FirebaseManager.globalAttributes)
                    }
                })
            }

            override fun onItemClickedWithVariant(view: View, position: Int, selectedVariantIndex: Int) {
                // Only the move-to-cart view is handled; clicks on any other view are ignored.
                if (view.id == R.id.moveToCart) {
                    val item = favoriteItems[position]
                    FirebaseManager.logBasketOperation("BASKET_OPERATION_AND_FAVORITE_OPERATION", "/favorilerim", isHomeTab, true, false, false, item.convertProductModel(), BeymenApplication.getClientPreferences().getUser(), "1", BeymenApplication.getClientPreferences().getUserProperty(), item.convertProductModel().variantValueText, pageName, null, "addToCartFromFavorites")
                    // Requires the item to have a variants list and selectedVariantIndex to be
                    // inside it, otherwise this throws.
                    val variantId = favoriteItems[position].Variants!![selectedVariantIndex].Id
                    val categoryId = favoriteItems[position].CategoryCode
                    val productId = favoriteItems[position].ProductId

                    if (adapter.itemCount == 0) {
                        showEmptyState();
                    }

                    // The spinner stays up until the callback's first step hides it, whether the
                    // request succeeds or fails.
                    showLoading()
                    FavoriteManager.instance.moveToCart(variantId, categoryId, productId, object : FavoriteManagerListener {
                        override fun onFavoriteResult(errorKey: String?, servicemessage: String?, success: Boolean) {
                            hideLoading()
                            if (success) {
                                val analyticsManager = AnalyticsManager.getInstance()
                                val eventBuilder = HitBuilders.EventBuilder()
                                eventBuilder.set("&ec", "Favorites")
                                eventBuilder.set("&ea", "Add To Cart From Favorites")
                                eventBuilder.set("&el", servicemessage)
                                analyticsManager.appTracker.send(eventBuilder.build())
                                if (activity is HomeActivity) {
                                    resetList()
                                }
                                // The shared basket counter is raised by one before the isAdded
                                // check, so it still increments if the fragment has been detached.
                                // The !! throws if the counter holds no value.
                                val basketCount = BeymenApplication.getInstance().observableCount.get()!! + 1
                                BeymenApplication.getInstance().observableCount.set(basketCount)
                                if (!isAdded) {
                                    return
                                }
                                // The dialog cannot be cancelled, so the user must pick one of the
                                // two buttons. Going to the basket posts a FavoriteRefreshEvent,
                                // which makes this fragment reload on its next resume.
                                AlertDialog.Builder(activity)
                                    .setTitle(getString(R.string.product_added_basket))
                                    .setMessage(getString(R.string.complete_payment_in_basket_page))
                                    .setPositiveButton(getString(R.string.go_to_basket)) { dialog, which ->
                                        EventBus.getDefault().post(FavoriteRefreshEvent())
                                        if (activity is HomeActivity) {
                                            NavigationHelper.openBasket(activity)
                                        } else if (activity is CartActivity) {
                                            (activity as CartActivity).selectTab(0, true)
                                        }
                                    }
                                    .setNegativeButton(getString(R.string.continue_shopping)) { dialog, which ->
                                        if (activity is HomeActivity) {
                                            // In HomeActivity, resetList already ran in the
                                            // success path, so loading at offset 0 rebuilds the
                                            // list from scratch.
                                            loadFavorites(0)
                                        } else if (activity is CartActivity) {
                                            (activity as CartActivity).selectTab(0, false)
                                            if (adapter.itemCount == 0) {
                                                showEmptyState();
                                            }
                                        }
                                    }
                                    .setCancelable(false).create().show()
                            }
                            // The failure handling below runs only while the fragment is visible.
                            if (!isVisible) {
                                return
                            }
                            if (!success) {
                                // A non-empty errorKey is shown as a toast, and the list is then
                                // reloaded from its first page.
                                if (errorKey != null && !errorKey.equals("")) {
                                    Toast.makeText(activity, errorKey, Toast.LENGTH_SHORT).show()
                                }
                                resetList()
                                loadFavorites(0)
                            }
                        }
                    })
                }
            }
        })

        // Captured here so onResponseReceived can restore it after a favorites response.
        if (BeymenApplication.lastPagePath != null) {
            savedPageName = BeymenApplication.lastPagePath!!
        }


        // Until the first response arrives, only the spinner shows; both the list and the blank
        // view are hidden.
        progressBar.isIndeterminate = true
        progressBar.visibility = View.VISIBLE
        llBlankView.visibility = View.GONE
        rvFavorites.visibility = View.GONE
        rvFavorites.adapter = adapter
        rvFavorites.layoutManager = layoutManager
        rvFavorites.itemAnimator = DefaultItemAnimator()
        rvFavorites.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(view: RecyclerView) {
                // Stops paging once every item the server reported is present. For example, with
                // totalCount 23, three pages give a size of 23 and no further request is made.
                if (favoriteItems.size >= totalCount) {
                    return
                }
                loadFavorites(loadedCount)
            }
        })
        // Zeroes the counters before the first load, so the request below uses offset 0.
        resetList()
        loadFavorites(loadedCount)

        if (requireActivity() is HomeActivity) {

            (requireActivity() as HomeActivity).currentTag = "FavoriteFragment"
            isHomeTab = true
        }

    }


    /**
     * Signed-in users request 10 items starting at offset. Guests send their whole local favorite
     * list in one request, and offset is ignored. The loadingFavorites flag on FavoriteManager is
     * set here but is not cleared in this fragment.
     */
    private fun loadFavorites(offset: Int) {
        FavoriteManager.instance.loadingFavorites = true
        currentCall = if (BeymenApplication.getClientPreferences().getUser() != null) {
            RestControllerFactory.favorite.favorites(offset, 10)

        } else {
            // Without a signed-in user the locally kept favorite list is requested
            if (BeymenApplication.getClientPreferences().getLocalFavoriteModel() == null || BeymenApplication.getClientPreferences().getLocalFavoriteModel().favoriteList == null) {
                // With no local list, no request is made, currentCall keeps its previous value,
                // and the empty state is shown.
                progressBar.visibility = View.GONE
                showEmptyState()
                return
            }
            RestControllerFactory.favorite.guestFavorites(BeymenApplication.getClientPreferences().getLocalFavoriteModel().favoriteList!!)

        }
        currentCall!!.enqueue(object : CustomRetrofitCallback<BaseResponseModel<FavoriteListResponse>>() {
            override fun onFailureReceived(call: Call<BaseResponseModel<FavoriteListResponse>>, t: Throwable) {
                // This checks the callback's own call, so a cancelled request is ignored even if a
                // newer request has replaced currentCall.
                if (call.isCanceled) {
                    return
                }
                // A failure on a later page only hides the spinner and keeps the items already
                // shown.
                progressBar.visibility = View.GONE
                if (isFirstPage) {
                    Toast.makeText(activity, "Bir hata oluştu", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponseReceived(call: Call<BaseResponseModel<FavoriteListResponse>>, response: Response<BaseResponseModel<FavoriteListResponse>>?) {
                // A missing body or an unsuccessful result switches to the empty state, even when
                // earlier pages are already displayed.
                if (response == null || response.body() == null || !response.body()!!.isSuccess) {
                    progressBar.visibility = View.GONE
                    showEmptyState()
                    return;
                }
                // Throws if the result carries no Total.
                totalCount = response.body()!!.getResult().Total!!
                progressBar.visibility = View.GONE
                // On the first page, a zero total shows the empty state without adding anything to
                // the adapter.
                if (isFirstPage && totalCount <= 0) {
                    showEmptyState()
                    return
                }
                adapter.addAll(response.body()!!.getResult().Items)

                // Restores the previous page path if loading the favorites changed it to
                // "/favorilerim".
                if (BeymenApplication.lastPagePath != null && BeymenApplication.lastPagePath.equals("/favorilerim")) {
                    BeymenApplication.lastPagePath = savedPageName
                }

                BeymenApplication.analytics.sendPageViewEvent(FireBasePageViewModel("/favorilerim",
                    BeymenApplication.getClientPreferences().getUser(), BeymenApplication.getClientPreferences().getUserProperty(),
                    "", "", "", "", "", BeymenApplication.pageViewSource))

                // Advances the offset by the number of items actually returned, not by the page
                // size, so a short page still yields the correct next offset.
                loadedCount += response.body()!!.getResult().Items.size
                isFirstPage = false
                // The list is shown when the adapter holds items, and the empty state when it
                // holds none.
                if (adapter.itemCount != 0) {
                    llBlankView.visibility = View.GONE;
                    rvFavorites!!.visibility = View.VISIBLE
                    vwToolbarLine.visibility = View.VISIBLE
                }
                if (adapter.itemCount == 0) {
                    showEmptyState();
                }
                adapter.notifyDataSetChanged()
            }
        })
    }


    /**
     * Resets the paging counters and empties the list. isFirstPage is left as it is.
     */
    private fun resetList() {
        loadedCount = 0
        totalCount = 0
        favoriteItems.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * The toolbar divider stays visible in the empty state as well as with a populated list.
     */
    private fun showEmptyState() {
        llBlankView.visibility = View.VISIBLE
        rvFavorites.visibility = View.GONE
        vwToolbarLine.visibility = View.VISIBLE
    }

    companion object {

        const val INITIAL_OFFSET = 0
    }
}
