/*
 * Routes home page slider and image clicks either to a product detail screen or to a product list,
 * and reports each titled click to DornetraManagerV2 with its position. Both action kinds go
 * through the same steps; one reads its data from item, the other from model. Product-detail
 * entries go through HomeFragment.openProductDetail. All other entries first record their category
 * with HomeFragment.trackCategory, then open the list with the fragment's context.
 */
package com.telnedex.beymen.ui.home

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.coupon.HomePageActions
import com.telnedex.beymen.v2.analytics.DornetraManagerV2

internal class HomeFragmentSetItemToRecyclerViewClosure(private val fragment: HomeFragment) : (HomePageActions) -> Unit {
    override fun invoke(action: HomePageActions) {
        when(action) {
            is HomePageActions.ClickSlider -> {
                val item = action.item
                // A null item is not treated as a product detail, so it falls to the list branch,
                // which then opens the list with a null title, category and link.
                if (item?.IsProductDetail == true) {
                    HomeFragment.openProductDetail(fragment, item.ProductId, item.CategoryID, item.Link)
                    // The banner click is reported only when the title is non-null; a missing
                    // title still navigates but sends nothing.
                    item.Title?.let { DornetraManagerV2.sendBannerClick(action.position, it) }
                } else {
                    item?.CategoryID?.let {
                        HomeFragment.trackCategory(it)
                    }
                    val link = item?.Link
                    // requireContext throws if the fragment is no longer attached when the click
                    // arrives.
                    if (link != null) NavigationHelper.openProductList(fragment.requireContext(), item?.Title, item?.CategoryID, link) else NavigationHelper.openProductList(fragment.requireContext(), item?.Title, item?.CategoryID, null)
                    item?.Title?.let { DornetraManagerV2.sendBannerClick(action.position, it) }
                }
            }
            is HomePageActions.ClickImage -> {
                val homePageResponseModel = action.model
                if (homePageResponseModel?.IsProductDetail == true) {
                    HomeFragment.openProductDetail(fragment, homePageResponseModel.ProductId, homePageResponseModel.CategoryID, homePageResponseModel.Link)
                    homePageResponseModel.Title?.let { DornetraManagerV2.sendBannerClick(action.position, it) }
                } else {
                    homePageResponseModel?.CategoryID?.let {
                        HomeFragment.trackCategory(it)
                    }
                    val link = homePageResponseModel?.Link
                    if (link != null) NavigationHelper.openProductList(fragment.requireContext(), homePageResponseModel?.Title, homePageResponseModel?.CategoryID, link) else NavigationHelper.openProductList(fragment.requireContext(), homePageResponseModel?.Title, homePageResponseModel?.CategoryID, null)
                    homePageResponseModel?.Title?.let { DornetraManagerV2.sendBannerClick(action.position, it) }
                }

            }
        }
    }
}
