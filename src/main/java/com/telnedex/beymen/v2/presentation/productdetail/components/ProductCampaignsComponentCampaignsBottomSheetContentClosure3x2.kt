/*
 * Composable tab label tied to the shared selected-tab index. It reads intValue during
 * composition, so it recomposes when the 3x1x1 and 3x3x1 callbacks write 0 or 1. Only the font
 * weight of the updated campaigns text changes with the index.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

// Title of the updated campaigns tab, medium weight while the tab is selected
internal class ProductCampaignsComponentCampaignsBottomSheetContentClosure3x2(
    val selectedTabIndex: MutableIntState
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Only index 0 gives the medium weight. Index 1, or any other value, falls through to the
        // regular weight, with the same size, spacing and colour.
        if (selectedTabIndex.intValue == 0) {
            Medium500Text(
                androidx.compose.ui.res.stringResource(R.string.updated_campaigns),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.sp,
                color = PrimaryTextColor,
            )
        } else {
            Regular400Text(
                androidx.compose.ui.res.stringResource(R.string.updated_campaigns),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.sp,
                color = PrimaryTextColor,
            )
        }
    }
}
