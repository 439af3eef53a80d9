/*
 * Creates a new Compose int state starting at 0 on each call, so no state is shared between calls.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object SliderGroupCampaignComponentSliderGroupCampaignComponentCategoryIndexClosure2 : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
