/*
 * Logs a Firebase view-promotion event each time a slider page is selected, using the home page
 * item at that page's index.
 */
package com.telnedex.beymen.ui.home.adapter

import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.model.responses.homePage.HomePageItem

class SliderViewHolderSetImagesToViewHolderClosure(val items: List<HomePageItem>) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // The label embeds the page index, so page 2 gives "Home Page Banner - Group 2". items
        // must hold an entry for every page index.
        FirebaseManager.logPromotionEvent(FirebaseAnalytics.Event.VIEW_PROMOTION,
            items[position].ProductId,
            items[position].Title,
            items[position].ImageUrl,
            "Home Page Banner - Group $position")
    }


}
