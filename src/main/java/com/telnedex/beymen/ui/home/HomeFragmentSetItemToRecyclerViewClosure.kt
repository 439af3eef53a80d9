package com.telnedex.beymen.ui.home

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.coupon.HomePageActions
import com.telnedex.beymen.manager.dornetra.DornetraManager

/**
 * Routes home page clicks; slider and image actions follow the same rules, so a change to one
 * branch usually belongs in the other.
 */
internal class HomeFragmentSetItemToRecyclerViewClosure(private val fragment: HomeFragment) : (HomePageActions) -> Unit {
    override fun invoke(action: HomePageActions) {
        when(action) {
            is HomePageActions.ClickSlider -> {
                val item = action.item
                // A null item or a null flag takes the category path, which then opens a category
                // with a null id.
                if (item?.isProductDetail == true) {
                    HomeFragment.openProductDetail(fragment, item.productId, item.categoryID, item.link)
                    item.title?.let { DornetraManager.trackClick(action.position, it) }
                } else {
                    item?.categoryID?.let {
                        HomeFragment.trackCategory(it)
                    }
                    // A non-null link wins over the category; the category id and title still go
                    // along with it.
                    val link = item?.link
                    if (link != null) NavigationHelper.openLink(fragment.requireContext(), item?.categoryID, link, item?.title) else NavigationHelper.openCategory(fragment.requireContext(), item?.categoryID, item?.title)
                    // Tracking runs after navigation and only when a title exists, so untitled
                    // items are opened but never reported.
                    item?.title?.let { DornetraManager.trackClick(action.position, it) }
                }
            }
            is HomePageActions.ClickImage -> {
                val homePageResponseModel = action.model
                if (homePageResponseModel?.isProductDetail == true) {
                    HomeFragment.openProductDetail(fragment, homePageResponseModel.productId, homePageResponseModel.categoryID, homePageResponseModel.link)
                    homePageResponseModel.title?.let { DornetraManager.trackClick(action.position, it) }
                } else {
                    // The category is tracked before navigation, and only when an id is present.
                    homePageResponseModel?.categoryID?.let {
                        HomeFragment.trackCategory(it)
                    }
                    val link = homePageResponseModel?.link
                    if (link != null) NavigationHelper.openLink(fragment.requireContext(), homePageResponseModel?.categoryID, link, homePageResponseModel?.title) else NavigationHelper.openCategory(fragment.requireContext(), homePageResponseModel?.categoryID, homePageResponseModel?.title)
                    homePageResponseModel?.title?.let { DornetraManager.trackClick(action.position, it) }
                }

            }
        }
    }
}
