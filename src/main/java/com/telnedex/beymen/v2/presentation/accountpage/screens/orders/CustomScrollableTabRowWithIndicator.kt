/*
 * Renders a horizontally scrolling row of text tabs with a 1dp divider along the bottom and an
 * animated underline under the selected tab. Each tab writes its measured position and width into
 * a shared state list. Once that list has one entry per tab, the underline is placed from the
 * selected entry, and a tap scrolls the row to that tab. The caller owns the selection: this
 * composable only reads selectedTabIndex and reports taps through onTabSelected.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.selectedTabColor
import com.telnedex.beymen.v2.presentation.ui.theme.tabBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.tabDividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.unselectedTabColor

import kotlinx.coroutines.launch

@Composable
fun CustomScrollableTabRowWithIndicator(
    tabs: List<String>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    tabSpacing: Dp = 0.dp,
    modifier: Modifier = Modifier
) {
    val scrollState = rememberScrollState()
    // Holds the pixel left edge and width of each tab, in the order of tabs. It is state, so
    // recording a measurement recomposes and lets the underline appear.
    val tabPositions = remember { mutableStateListOf<TabPosition>() }
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Scroll is the last modifier, so the background, divider and 16dp padding stay fixed while
    // the Row and the underline scroll together inside.
    Box(
        modifier = modifier
            .background(tabBackgroundColor, RectangleShape)
            .drawBehind {
                // Raising the line by its own stroke width keeps the stroke inside the box's
                // bottom edge instead of being cut off.
                val strokeWidth = 1.dp.toPx()
                val y = size.height - strokeWidth
                drawLine(
                    color = tabDividerColor ,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = strokeWidth
                )
            }
            .padding(16.dp)
            .height(22.dp)
            .horizontalScroll(scrollState),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(tabSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            tabs.forEachIndexed { index, title ->

                val isSelected = index == selectedTabIndex

                Box(
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            val position = coordinates.positionInParent().x
                            val width = coordinates.size.width.toFloat()
                            // The first layout of a slot appends its entry and later layouts
                            // overwrite it, so moved or resized tabs stay current.
                            // positionInParent is relative to the Row, which shares its origin
                            // with the underline.
                            if (tabPositions.size <= index) {
                                tabPositions.add(TabPosition(position, width))
                            } else {
                                tabPositions[index] = TabPosition(position, width)
                            }
                        }
                        .clickable {
                            onTabSelected(index)
                            // Scrolling waits until every tab is measured. It then targets the
                            // tab's left edge in pixels, bringing the tab to the start of the view
                            // as far as the scroll range allows.
                            if (tabPositions.size == tabs.size) {
                                val position = tabPositions[index]
                                coroutineScope.launch {
                                    scrollState.animateScrollTo(position.left.toInt())
                                }
                            }
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Only the text component and colour differ between selected and other tabs.
                    if (isSelected){
                        Medium500Text(
                            text = title,
                            color = selectedTabColor,
                            fontSize = 14.sp,
                            letterSpacing = 0.sp,
                            lineHeight = 20.sp
                        )
                    }else{
                        Regular400Text(
                            text = title,
                            color = unselectedTabColor,
                            fontSize = 14.sp,
                            letterSpacing = 0.sp,
                            lineHeight = 20.sp
                        )
                    }

                }
            }
        }


        // The underline is skipped until each tab has an entry. selectedTabIndex must be within
        // tabs' range, or the lookup throws.
        if (tabPositions.size == tabs.size) {
            val position = tabPositions[selectedTabIndex]

            // Pixels are turned into Dp with the current density. For example, left 120px and
            // width 80px at density 2 give 60dp and 40dp, and both values animate when the
            // selection changes.
            val indicatorOffset by animateDpAsState(
                targetValue = with(density) { position.left.toDp() },
            )
            val indicatorWidth by animateDpAsState(
                targetValue = with(density) { position.width.toDp() },
            )

            // The animated offset is rounded back to whole pixels, and BottomStart puts the 1dp
            // line at the bottom of the 22dp content area.
            Box(
                modifier = Modifier
                    .offset { IntOffset(indicatorOffset.roundToPx(), 0) }
                    .align(Alignment.BottomStart)
                    .height(1.dp)
                    .width(indicatorWidth)
                    .background(selectedTabColor, RectangleShape)
            )
        }
    }
}
