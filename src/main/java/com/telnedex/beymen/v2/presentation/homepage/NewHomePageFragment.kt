/*
 * Hosts the Compose home page inside a fragment and turns the screen's clicks into navigation.
 * onCreateView builds a ComposeView that draws HomePageScreen in the app theme and hands it three
 * callbacks: one for search, one for the fast fragment, and one that sorts HomePageActions by
 * type. Image, slider and image-slider clicks go through the companion helpers, which open a
 * product detail when the item is flagged as one and otherwise a deep link or a product list.
 * Social media clicks either show one post in a bottom sheet or navigate to the post list with all
 * posts in a bundle.
 */
package com.telnedex.beymen.v2.presentation.homepage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.ui.socialmedia.InstagramPostFragment
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.ui.components.SlideBottomSheetDialog
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewHomePageFragment : Hilt_NewHomePageFragment() {
    companion object {

        /**
         * A non-empty productId wins over the link; if both are null or empty, no id results and
         * nothing is opened.
         */
        fun openProduct(
            fragment: NewHomePageFragment,
            productId: String?,
            link : String?
        ) {
            // Without a product id, the id is taken from the part of the link after its last underscore
            val productDetailId : String? = if (productId.isNullOrEmpty()) {
                // For a link "summer_dress_4521" the id becomes "4521"; a non-empty link with no
                // underscore is used whole as the id.
                link?.takeIf { it.isNotEmpty() }?.split("_")?.last()
            } else {
                productId
            }
            productDetailId?.let {
                NavigationHelper.openProductDetail(fragment.requireContext(), it)
            }
        }

        /**
         * Chooses between a deep link and a product list, depending only on whether link is null.
         */
        fun openLinkOrCategory(
            fragment: NewHomePageFragment,
            link: String?,
            categoryID: String?,
            title: String?
        ) {
            // An empty but non-null link still goes to DeepLinkManager rather than to the product
            // list.
            if (link!=null){
                DeepLinkManager.openDeepLink(Uri.parse(link), fragment.requireActivity(), UniversalDeepLinkTypes.DeepLink)
            } else {
                // Passes title and categoryID with null as the last argument; if all three click
                // fields were null, both title and category are null here.
                NavigationHelper.openProductList(fragment.context,title, categoryID, null)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Taken once when the view is created and captured by every callback below, so clicks
        // navigate with this controller.
        val navController = findNavController()
        // The cast requires this fragment to be hosted by HomeActivity; under any other activity
        // it throws ClassCastException.
        val homeActivity = activity as HomeActivity
        return ComposeView(requireActivity()).apply {
            setContent {
                BeymenAndroidTheme {
                    HomePageScreen(
                        {
                            // Search callback: navigates first, then shows the activity's search
                            // bar, then sets the shared static flag on BaseActivity.
                            navController.navigate(R.id.navigation_search)
                            homeActivity.showSearchBar()
                            BaseActivity.bindViewsEnabledFlag = true
                        },
                        {
                            // Second callback: only navigates to the fast fragment.
                            navController.navigate(R.id.fastFragment)
                        },
                        { homePageMainResponse ->
                            if (homePageMainResponse is HomePageActions.ClickImage) {
                                // The three click types share one rule: isProductDetail true opens
                                // the product, while false or a null item goes to
                                // openLinkOrCategory, where a null item gives null link, category
                                // and title.
                                val item = homePageMainResponse.homePageResponse
                                if (item?.isProductDetail == true) {
                                    openProduct(this@NewHomePageFragment, item.productId, item.link)
                                } else {
                                    openLinkOrCategory(this@NewHomePageFragment, item?.link, item?.categoryID, item?.title)
                                }
                            } else if (homePageMainResponse is HomePageActions.ClickSlider) {
                                val item = homePageMainResponse.item
                                if (item?.isProductDetail == true) {
                                    openProduct(this@NewHomePageFragment, item.productId, item.link)
                                } else {
                                    openLinkOrCategory(this@NewHomePageFragment, item?.link, item?.categoryID, item?.title)
                                }
                            } else if (homePageMainResponse is HomePageActions.ClickImageSlider) {
                                val subItem = homePageMainResponse.subItem
                                if (subItem?.isProductDetail == true) {
                                    openProduct(this@NewHomePageFragment, subItem.productId, subItem.link)
                                } else  {
                                    openLinkOrCategory(this@NewHomePageFragment, subItem?.link, subItem?.categoryID, subItem?.title)
                                }
                            } else if (homePageMainResponse is HomePageActions.ClickSocialMediaImage) {
                                // The single post goes to InstagramPostFragment as a parcelable
                                // under "product_detail", and that fragment becomes the content of
                                // a sheet shown through the parent fragment manager.
                                SlideBottomSheetDialog().apply {
                                    val item = homePageMainResponse.socialMediaPost
                                    val instagramPostFragment = InstagramPostFragment().apply {
                                        val bundle = Bundle().apply {
                                            putParcelable("product_detail", item)
                                        }
                                        arguments = bundle
                                    }
                                    this.contentFragment = instagramPostFragment
                                    this.show(this@NewHomePageFragment.parentFragmentManager, "tag")
                                }
                            } else if (homePageMainResponse is HomePageActions.ClickMoreSocialMediaImage) {
                                // The list is turned into an array because putParcelableArray
                                // takes an array; it is passed as the navigation action's
                                // arguments.
                                val bundle = Bundle().apply {
                                    val list = homePageMainResponse.itemList.toTypedArray()
                                    putParcelableArray("socialMediaPost", list)
                                }
                                // Any action type not matched by these checks is ignored.
                                navController.navigate(
                                    R.id.action_navigation_new_mainpage_to_socialMediaPostListFragment,
                                    bundle
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
