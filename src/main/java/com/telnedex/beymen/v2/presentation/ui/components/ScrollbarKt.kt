/*
 * Draws scroll indicators for Compose content. Scrollbar reads a ScrollState's value and maxValue
 * on every draw. It sizes a thumb by the fraction of the content that is visible, and places it by
 * the scroll fraction. A thin track is drawn along the bottom, and the thumb's alpha is animated.
 * horizontalPagerScrollbar splits the width into itemCount equal segments and draws the thumb over
 * the segment that wrapIndex returns for the current page.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.wrapIndex
import com.telnedex.beymen.v2.presentation.ui.theme.dotColor
import com.telnedex.beymen.v2.presentation.ui.theme.trackColor

import kotlin.math.max

/** Defaults of [Scrollbar]: thumb thickness and colour, a fixed alpha (null: shown while scrolling), padding. */
data class ScrollBarConfig(
    val thickness: Dp = 2.dp,
    val color: Color = dotColor,
    val alpha: Float? = null,
    val padding: PaddingValues = PaddingValues(0.dp)
)

/**
 * With the default null config alpha, the target alpha is 0.8 while scrolling and 0 once scrolling
 * stops. The tween shows the thumb in 150 ms, and hides it over 500 ms after a 1500 ms delay.
 */
@Composable
fun Scrollbar(
    modifier: Modifier=Modifier,
    state:ScrollState,
    direction:Orientation,
    indicatorThickness: Dp= ScrollBarConfig().thickness,
    indicatorColor: Color = ScrollBarConfig().color,
    alpha: Float = ScrollBarConfig().alpha?:if (state.isScrollInProgress) 0.8f else 0f,
    alphaAnimationSpec: AnimationSpec<Float> = tween(durationMillis = if (state.isScrollInProgress) 150 else 500,
        delayMillis = if (state.isScrollInProgress) 0 else 1500
    ),
    padding: PaddingValues = ScrollBarConfig().padding,
    initialHorizontalPadding :Int =16//16dp padding

){
    /**
     * Targets and specs are recomputed on each recomposition, so a change in isScrollInProgress
     * restarts the animation toward the new alpha.
     */
    val scrollbarAlpha by animateFloatAsState(
    targetValue =alpha,
    animationSpec = alphaAnimationSpec,
    label = ""
    )

    Canvas(modifier.fillMaxSize(1f)) {
        // Start and end padding are resolved against the canvas layout direction, so they swap
        // sides in RTL.
        val (topPadding, bottomPadding,startPadding,endPadding) = listOf(
            padding.calculateTopPadding().toPx(),
            padding.calculateBottomPadding().toPx(),
            padding.calculateStartPadding(layoutDirection).toPx(),
            padding.calculateEndPadding(layoutDirection).toPx(),

            )
        // The integer is read as dp. It shrinks the horizontal track on both sides and lifts the
        // horizontal thumb by a third of itself.
        val horizontalPadding = initialHorizontalPadding.dp.toPx()
        val scrollValue = state.value
        val isVertical = direction==Orientation.Vertical
        val isLtr = layoutDirection==LayoutDirection.Ltr
        // Length along the scroll axis. Horizontal bars lose horizontalPadding at each end, while
        // vertical bars use the full height.
        val totalSpaceHeight = if(isVertical) size.height else size.width-2*horizontalPadding
        val totalSpaceWidth = if(isVertical) size.width else size.height
        // Estimates the total content length as the scroll range plus the viewport. The 0.001
        // floor keeps the later divisions from dividing by zero.
        val maxScrollValue = max(state.maxValue+totalSpaceHeight,0.001f)
        // For example, a viewport of 1000 with maxValue 3000 gives 4000 in total. The thumb is
        // then 1000/4000*1000 = 250, minus the paddings on the scroll axis.
        val scrollBarHeight = (totalSpaceHeight/maxScrollValue)*totalSpaceHeight -
                if (isVertical)topPadding+bottomPadding else startPadding+endPadding
        val scrollBarThickness = indicatorThickness.toPx()
        // Continuing the example, a value of 1500 gives 0.375, so the thumb starts 375 along the
        // axis.
        val valueInPerCent = scrollValue/maxScrollValue
        val scrollBarOffset =valueInPerCent*totalSpaceHeight
        val scrollBarSize =if(isVertical)Size(scrollBarThickness
            ,scrollBarHeight
        )else Size(scrollBarHeight,scrollBarThickness)

        // A vertical thumb sits at the end edge in LTR and at the start padding in RTL. A
        // horizontal thumb is mirrored from the far end in RTL, so it moves the other way.
        val scrollBarStartOffset =if(isVertical) Offset(
            if(isLtr) totalSpaceWidth-scrollBarThickness-endPadding  else startPadding,
            valueInPerCent * totalSpaceHeight + topPadding
        ) else
            Offset(
                if(isLtr)scrollBarOffset+startPadding+horizontalPadding else totalSpaceHeight-scrollBarOffset-scrollBarHeight-endPadding+horizontalPadding,
                totalSpaceWidth-scrollBarThickness-bottomPadding-horizontalPadding/3,
            )
        // Track is drawn along the bottom regardless of direction
        drawRoundRect(
            color = trackColor,
           topLeft= Offset(
                0f+horizontalPadding,
                scrollBarThickness/4+(totalSpaceWidth-scrollBarThickness-bottomPadding)-horizontalPadding/3
            ),
            size = Size(totalSpaceHeight,
                scrollBarThickness/2),
            cornerRadius = CornerRadius(scrollBarThickness/2, scrollBarThickness/2),
        )


        // Drawn after the track so the thumb lies on top of it, using the animated alpha.
        drawRoundRect(
            color = indicatorColor,
            topLeft = scrollBarStartOffset,
            size = scrollBarSize,
            cornerRadius = CornerRadius(scrollBarThickness / 2, scrollBarThickness / 2),
            alpha = scrollbarAlpha,
        )

    }
}


fun Modifier.horizontalPagerScrollbar(state: PagerState,itemCount:Int,itemPadding:Dp) = composed {
    // The Animatable starts at 1 and this effect animates it to 1, so the thumb's alpha stays at
    // 1.
    val alpha = remember { Animatable(1f) }
    LaunchedEffect(1f) {
        alpha.animateTo(1f, tween(50))

    }

    drawWithContent {
        val sbPaddingPx = 16.dp.toPx()
        // With a width of 400 px and 16 px padding, each of 4 items gets (400-32)/4 = 92 px. Page
        // index 2 then puts the thumb at 184 + 16 = 200.
        val scrollbarWidth = (size.width - sbPaddingPx * 2) / itemCount
        val scrollbarOffsetX = (scrollbarWidth * wrapIndex(state.currentPage, itemCount))
        drawContent()

        drawRoundRect(
            color = trackColor,
            topLeft = Offset(sbPaddingPx, 2.dp.toPx() / 4 + (size.height - 16.dp.toPx() / 2f)+itemPadding.toPx()),
            size = Size(size.width - sbPaddingPx * 2, 2.dp.toPx() / 2f),
        )

        drawRoundRect(
            color = dotColor,
            topLeft = Offset(scrollbarOffsetX + sbPaddingPx, (size.height - 16.dp.toPx() / 2f)+itemPadding.toPx()),
            size = Size(scrollbarWidth, 2.dp.toPx()),
            alpha = alpha.value,
        )

    }
}
