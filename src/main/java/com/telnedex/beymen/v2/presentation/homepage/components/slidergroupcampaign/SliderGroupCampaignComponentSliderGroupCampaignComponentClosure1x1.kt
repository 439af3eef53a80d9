/*
 * Writes a reported ratio into the model at index of a snapshot list, so Compose readers of that
 * list see the change.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentModel

internal class SliderGroupCampaignComponentSliderGroupCampaignComponentClosure1x1(private val contents: SnapshotStateList<HomeComponentModel>, private val index: Int) : (Float) -> Unit {
    override fun invoke(ratio: Float) {
        // Assigning a copy through the list's set operation is the write that the snapshot list
        // records.
        contents[index] = contents[index].copy(ratio = ratio)
    }
}
