/*
 * Click callback that writes 1 into the shared tab index, the value the personal campaigns title
 * checks before drawing itself as selected.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.runtime.MutableIntState

// Selects the personal campaigns tab
internal class ProductCampaignsComponentCampaignsBottomSheetContentClosure3x3x1(
    val selectedTabIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedTabIndex.intValue = 1
    }
}
