/*
 * Home page actions: a tap on a slider item with its position, or a tap on an image with its
 * model.
 */
package com.telnedex.beymen.coupon

import com.telnedex.beymen.model.responses.homePage.HomePageItem
import com.telnedex.beymen.model.responses.homePage.HomePageResponseModel

sealed class HomePageActions {
    class ClickSlider(val position:Int,val item:HomePageItem) : HomePageActions()
    class ClickImage(val model:HomePageResponseModel, val position:Int):HomePageActions()

}
