/*
 * Picks which home page slider to draw for one list entry, based on its slider subtype, and draws
 * nothing for an empty item list or for any other subtype. The lazy list state, the whole
 * component list and this entry's index are handed down unchanged to the chosen slider. The entry
 * after this one decides the default slider's bottom padding. Analytics events from either slider
 * pass through one shared wrapper before reaching the caller's callback.
 */
package com.telnedex.beymen.v2.presentation.homepage.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.homepage.components.dotslider.DotSlider
import com.telnedex.beymen.v2.presentation.homepage.components.horizontalbanner.HorizontalBannerComponent
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentModel
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentTypes
import com.telnedex.beymen.v2.presentation.homepage.util.SliderTypes

@Composable
fun SliderPool(
    key: String,
    lazyListState: LazyListState,
    sliderSubType: HomeComponentTypes,
    sliderData: HomePageResponseModel,
    contents: SnapshotStateList<HomeComponentModel>,
    index: Int,
    sendEvvinixEvent: (EvvinixEvent) -> Unit,
    onClick: (destination: HomePageActions) -> Unit
) {
    // getOrNull yields null when this entry is the last one (index + 1 equals the list size), so a
    // final default slider keeps its 40 dp bottom padding.
    val nextComponentType = contents.getOrNull(index + 1)?.subType
    // Forwards a fresh event built from only the eventType, sessionId and adId of the incoming
    // one, and both slider branches use this same wrapper.
    val eventHandler: (EvvinixEvent) -> Unit = { event ->
        sendEvvinixEvent(
            EvvinixEvent(
                eventType = event.eventType,
                sessionId = event.sessionId,
                adId = event.adId
            )
        )
    }

    // Only the two slider subtypes render; any other value falls to the empty else branch.
    when (sliderSubType) {
        SliderTypes.SliderDefault -> {
            if (sliderData.itemList.isNotEmpty())
                DotSlider(
                    // No bottom gap when a horizontal scroll slider follows directly
                    modifier = Modifier.padding(bottom = if (nextComponentType == SliderTypes.SliderHorizontalScroll) 0.dp else 40.dp),
                    key = key,
                    lazyListState = lazyListState,
                    sliderItemModelList = sliderData.itemList,
                    contents = contents,
                    index = index,
                    sendEvent = eventHandler,
                    onClick = onClick
                )
        }

        SliderTypes.SliderHorizontalScroll -> {
            if (sliderData.itemList.isNotEmpty())
                HorizontalBannerComponent(
                    modifier = Modifier.padding(bottom = 40.dp),
                    key = key,
                    lazyListState = lazyListState,
                    itemList = sliderData.itemList,
                    contents = contents,
                    index = index,
                    sendEvvinixEvent = eventHandler,
                    onClick = onClick
                )
        }

        else -> {}
    }
}
