/*
 * Routes a click from a shared View.OnClickListener to one of several adapters or dot indicators,
 * chosen by an integer id fixed at construction. The caller passes the item position, the id and
 * the target object. On each click, onClick casts target to the type the id implies and acts on
 * position there: it forwards position to the target's own listener, removes the item, navigates,
 * or moves a pager. Any id outside the companion constants falls through to the card adapter
 * branch. The listener holds no mutable state, so one instance per bound view is enough.
 */
package com.telnedex.beymen.adapter

import android.app.Activity
import android.net.Uri
import android.view.View
import com.example.contactlesspaymentapp.view.adapter.MasterpassCardsContactlesssAdapter
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.ui.socialmedia.SocialMediaPostAdapter
import com.telnedex.beymen.v2.presentation.productlist.filter.ProductFilterAdapter
import com.telnedex.beymen.v2.presentation.search.NewSearchMenuCategoryAdapter
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/**
 * Shared click listener that forwards a click at [position] to the handler selected by [callSpecialId].
 */
class DispatchClickListener(
    val position: Int,
    val callSpecialId: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * The cast of target must match callSpecialId; a mismatched pair throws ClassCastException at
     * click time, not at construction.
     */
    override fun onClick(view: View?) {
        // Ids 0 to 8 have named branches; every other value, negatives included, reaches else and
        // casts target to the card adapter.
        when (callSpecialId) {
            BRAND_INDEX_CLICK ->
                (target as BrandIndexAdapter).onItemClickListener.onItemClick(position)
            FAVORITE_DELETE_BUTTON_CLICK ->
                (target as FavoriteAdapter).removeItem(position)
            SEARCH_HOME_CLOSE_BUTTON_CLICK ->
                (target as SearchHomeAdapter).onClickListener.onItemClick(position)
            // Any change to filterList is flushed with notifyDataSetChanged before the adapter's
            // click listener receives position, so the listener runs against the refreshed list.
            PRODUCT_LIST_FILTER_SELECT_ALL_BUTTON_CLICK -> {
                val filter = (target as ProductFilterAdapter)
                var changed = false
                for (i in 0 until filter.filterList.size) {
                    val attributeOptionList = filter.filterList[i].attributeOptionList
                    if (attributeOptionList != null && attributeOptionList.size > 0) {
                        val attributeOptionList2 = filter.filterList[i].attributeOptionList
                        if ((attributeOptionList2?.size ?: 0) == 0) {
                            (filter.filterList as MutableList<*>).removeAt(i)
                            changed = true
                        }
                    }
                }
                if (changed) {
                    filter.filterList = filter.filterList
                    filter.notifyDataSetChanged()
                }

                filter.clickListener.onItemClick(position)
            }
            SEARCH_MENU_TYPE_CATEGORY_CLICK -> {
                (target as NewSearchMenuCategoryAdapter).let { adapter ->
                    val items = adapter.categories
                    // categoryId is nullable; a null id skips the deep link branch and reaches
                    // openProductList as the string "null", since toString on a null value gives
                    // that text.
                    val categoryId = items[position].categoryId
                    val context = adapter.context
                    // A category id of 0 means the item carries a deep link instead of a category
                    if (categoryId != null && categoryId == 0) {
                        // The cast of context to Activity throws if the adapter holds a context
                        // that is not an Activity.
                        DeepLinkManager.handleDeepLink(
                            Uri.parse(items[position].link),
                            context as Activity,
                            UniversalDeepLinkTypes.DeepLink
                        )
                    } else {
                        NavigationHelper.openProductList(
                            context,
                            items[position].categoryName, items[position].categoryId.toString(), items[position].link
                        )
                    }
                }
            }
            SOCIAL_MEDIA_POST_ITEM_CLICK ->
                (target as SocialMediaPostAdapter).clickListener!!.onItemClick(position)
            // Each dot indicator branch moves the pager only when dots are clickable and position
            // is below the pager's count; a null pager counts as 0, so no position passes, and
            // that check keeps the !! below from failing.
            DOTS_INDICATOR_DOT_CLICK ->
                (target as DotsIndicator).let { indicator ->
                    if (indicator.dotsClickable && position < (indicator.pager?.count ?: 0)) {
                        indicator.pager!!.setCurrentItem(position, true)
                    }
                }
            SPRING_DOTS_INDICATOR_DOT_CLICK ->
                (target as SpringDotsIndicator).let { indicator ->
                if (indicator.dotsClickable && position < (indicator.pager?.count ?: 0)) {
                    indicator.pager!!.setCurrentItem(position, true)
                }
            }
            WORM_DOTS_INDICATOR_DOT_CLICK ->
                (target as WormDotsIndicator).let { indicator ->
                    if (indicator.dotsClickable && position < (indicator.pager?.count ?: 0)) {
                        indicator.pager!!.setCurrentItem(position, true)
                    }
                }
            else -> (target as MasterpassCardsContactlesssAdapter).apply {
                // cards must be non-null and position in range, or the !! or the index throws; a
                // null onItemClickListener drops the click silently.
                val card = cards!![position]
                onItemClickListener?.onItemClick(card)
            }
        }
    }

    /**
     * when takes the first matching branch, so each id must stay distinct; a reused value would
     * send one caller's clicks into another's branch.
     */
    companion object {
        const val BRAND_INDEX_CLICK = 0
        const val FAVORITE_DELETE_BUTTON_CLICK = 1
        const val SEARCH_HOME_CLOSE_BUTTON_CLICK = 2
        const val PRODUCT_LIST_FILTER_SELECT_ALL_BUTTON_CLICK = 3
        const val SEARCH_MENU_TYPE_CATEGORY_CLICK = 4
        const val SOCIAL_MEDIA_POST_ITEM_CLICK = 5
        const val DOTS_INDICATOR_DOT_CLICK = 6
        const val SPRING_DOTS_INDICATOR_DOT_CLICK = 7
        const val WORM_DOTS_INDICATOR_DOT_CLICK = 8
    }
}
