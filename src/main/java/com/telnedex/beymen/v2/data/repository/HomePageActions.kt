/*
 * Sealed set of home page click events, each carrying the tapped item's model so that a handler
 * can branch with an exhaustive when.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel
import com.telnedex.beymen.v2.data.model.response.homepage.ItemList
import com.telnedex.beymen.v2.data.model.response.homepage.SubItemList
import com.telnedex.beymen.v2.data.model.response.socialmedia.SocialMediaPostResponseModel

import java.util.ArrayList

/**
 * Subclasses are plain classes, so two events with the same payload are not equal.
 */
sealed class HomePageActions {
    class ClickSocialMediaImage(val socialMediaPost: SocialMediaPostResponseModel?) : HomePageActions()
    class ClickImage(val homePageResponse: HomePageResponseModel?) : HomePageActions()
    class ClickSlider(val item: ItemList?) : HomePageActions()
    /**
     * Unlike the other cases, its payload is a non-null list.
     */
    class ClickMoreSocialMediaImage(val itemList: ArrayList<SocialMediaPostResponseModel>) : HomePageActions()
    class ClickImageSlider(val subItem: SubItemList?) : HomePageActions()
}
