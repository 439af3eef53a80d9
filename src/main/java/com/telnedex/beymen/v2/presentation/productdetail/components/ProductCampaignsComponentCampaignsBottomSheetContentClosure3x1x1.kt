/*
 * Click callback that writes 0 into the shared tab index, the value the updated campaigns title
 * checks before drawing itself as selected.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.runtime.MutableIntState

// Selects the updated campaigns tab
internal class ProductCampaignsComponentCampaignsBottomSheetContentClosure3x1x1(
    val selectedTabIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedTabIndex.intValue = 0
    }
}
