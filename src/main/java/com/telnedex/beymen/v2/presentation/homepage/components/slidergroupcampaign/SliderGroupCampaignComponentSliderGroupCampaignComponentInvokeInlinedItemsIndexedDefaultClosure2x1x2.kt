package com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign

import com.telnedex.beymen.v2.data.model.response.homepage.ItemList

// Content type of each category item; the item is read but no type is given.
class SliderGroupCampaignComponentSliderGroupCampaignComponentInvokeInlinedItemsIndexedDefaultClosure2x1x2(private val items: List<ItemList>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here, even though null is always returned.
        items[index]
        return null
    }
}
