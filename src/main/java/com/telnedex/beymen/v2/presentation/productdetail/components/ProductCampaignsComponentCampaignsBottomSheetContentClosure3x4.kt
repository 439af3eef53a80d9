/*
 * Composable tab label tied to the same shared selected-tab index as the updated campaigns label.
 * It reads intValue during composition, so it recomposes whenever a tab callback writes a new
 * value. Only the font weight of the personal campaigns text changes with the index.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

// Title of the personal campaigns tab, medium weight while the tab is selected
internal class ProductCampaignsComponentCampaignsBottomSheetContentClosure3x4(
    val selectedTabIndex: MutableIntState
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Only index 1 gives the medium weight. Index 0, or any other value, falls through to the
        // regular weight, with the same size, spacing and colour.
        if (selectedTabIndex.intValue ==1) {
            Medium500Text(
                androidx.compose.ui.res.stringResource(R.string.personal_campaigns),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.sp,
                color = PrimaryTextColor,
            )
        } else {
            Regular400Text(
                androidx.compose.ui.res.stringResource(R.string.personal_campaigns),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.sp,
                color = PrimaryTextColor,
            )
        }
    }
}
