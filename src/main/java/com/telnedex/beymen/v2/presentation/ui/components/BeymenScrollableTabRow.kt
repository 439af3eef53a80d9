/*
 * Wraps the Material ScrollableTabRow. It derives the selected index by id, draws a
 * PrimaryTextColor indicator under that tab, and writes each tab's measured width into a list
 * owned by the caller. That list must already hold one entry per tab, because it is only written
 * to and never grown.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/**
 * A scrollable row of [tabList] with [selectedTab] underlined; each tab's measured width is kept
 * in [widthsState] at its index, and a tap hands the tab to [onTabClick].
 */
@Composable
fun BeymenScrollableTabRow(
    modifier: Modifier = Modifier,
    tabList: List<BeymenTab>,
    selectedTab: BeymenTab,
    widthsState: SnapshotStateList<Dp>,
    onTabClick: (BeymenTab) -> Unit
) {
    val density = LocalDensity.current
    // Tabs match by id rather than full equality. For example, ids [3, 7, 9] with selected id 7
    // give 1. An id not in the list, or an empty list, gives -1, which is coerced to 0, so the
    // first tab is marked.
    val selectedIndex = tabList.indexOfFirst { it.id == selectedTab.id }.coerceAtLeast(0)
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        backgroundColor = Color.White,
        contentColor = PrimaryTextColor,
        edgePadding = 16.dp,
        indicator = { positions ->
            if (selectedIndex < positions.size) {
                // The guard skips the indicator when there is no position for the index, as with
                // an empty tabList.
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(positions[selectedIndex]), color = PrimaryTextColor)
            }
        }
    ) {
        // Each tab's pixel width is converted to Dp with the current density. An index at or
        // beyond widthsState.size is skipped, so a list shorter than tabList leaves the later tabs
        // unrecorded.
        tabList.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onTabClick(tab) },
                modifier = Modifier.onSizeChanged { size ->
                    if (index < widthsState.size) widthsState[index] = with(density) { size.width.toDp() }
                }
            ) {
                // The label's 12dp vertical padding sets the tab height.
                Medium500Text(tab.text, Modifier.padding(vertical = 12.dp), PrimaryTextColor, 14.sp)
            }
        }
    }
}
