/*
 * Records the selected page on NewSearchFragment and reports menu changes to analytics. A
 * selection made while lastMenuText is blank only stores that page's DisplayText. Later selections
 * store the new text in selectedMenuText, track an event with the screen name, the new text and
 * the old text, and then move the new text into lastMenuText.
 */
package com.telnedex.beymen.v2.presentation.search

import androidx.viewpager2.widget.ViewPager2
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.QuickSearchResponse

class SearchMenuPageChangeCallback(private val fragment: NewSearchFragment, private val response: QuickSearchResponse) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.selectedTabPosition.set(position)

        // Pages without a search menu still update selectedTabPosition but send no event.
        if (!response.searchMenu.isNullOrEmpty()) {
            if (fragment.lastMenuText.isBlank()) {
                fragment.lastMenuText = response.searchMenu?.get(position)?.DisplayText.toString()
            } else {
                fragment.selectedMenuText = response.searchMenu?.get(position)?.DisplayText.toString()
            }
            if (fragment.selectedMenuText.isNotBlank()) {

                BeymenApplication.analyticsV2.trackCustomEvent(
                    fragment.screenName,
                    fragment.selectedMenuText,
                    fragment.lastMenuText
                )

                fragment.lastMenuText = fragment.selectedMenuText
            }
        }
    }
}
