/*
 * Draws a tutorial tooltip balloon next to a target's measured bounds. TooltipBubble picks a
 * vertical pixel position from the target offset and size and from TooltipData.position, and
 * clamps it to the screen. It decides from that position whether the balloon sits below or above
 * the target and clamps the arrow's x position inside the balloon. It then lays out an arrow row,
 * the content card and another arrow row, with a fade and a spring-scale entry. balloonHeight is
 * state fed back from onSizeChanged, so the first pass places the balloon using maxHeight and a
 * later pass uses the measured height. The buttons read controller.currentIndex and
 * controller.tooltips and call three Function0 classes that step back, step forward or dismiss.
 */
package com.example.tutorialtooltip.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.tutorialtooltip.R
import com.example.tutorialtooltip.arrowSize
import com.example.tutorialtooltip.cornerRadius
import com.example.tutorialtooltip.defaultPadding
import com.example.tutorialtooltip.defaultSpacing
import com.example.tutorialtooltip.htmlToAnnotatedString
import com.example.tutorialtooltip.maxHeight
import com.example.tutorialtooltip.maxWidth

/**
 * A RowScope content lambda that gives a white, bold, 12sp, centred label in the ttnorms_regular
 * font, in the form a Button body takes.
 */
val finishButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Bitir",
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
        letterSpacing = 0.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Uses the same styling as finishButton with its own label, but sets no textAlign.
 */
val continueButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Devam Et",
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
        letterSpacing = 0.sp
    )
}

// Varsayılan değerler
val DefaultMargin = 8.dp
/**
 * These sizes feed TooltipArrow and the shadow outline; with the defaults the triangle is 28dp
 * wide and 12dp tall.
 */
val DefaultArrowWidth = 28.dp
val DefaultArrowHeight = 12.dp
/**
 * Ties the card's corner radius to the arrow height, so both are 12dp unless a caller passes its
 * own.
 */
val DefaultCornerRadius = DefaultArrowHeight

/**
 * Draws an isosceles triangle filled with backgroundColor in a width by height box; GenericShape
 * receives the actual size, so any width and height work.
 */
@Composable
fun TooltipArrow(
    width: Dp,
    height: Dp,
    isUp: Boolean,
    backgroundColor: Color = Color.White,
) {
    val shape = GenericShape { size, _ ->

        if(!isUp){
            // Pointing down: the base runs along the top edge and the apex sits at the bottom
            // centre, with vertices (0,0), (w,0) and (w/2,h).
            moveTo(x = 0f,y =  0f)
            lineTo(x = size.width,y =  0f)
            lineTo(x = size.width / 2f,y = size.height)
        }else{
            // Pointing up: the apex sits at the top centre and the base runs along the bottom
            // edge.
            moveTo(x = size.width / 2f,y =  0f)
            lineTo(x = 0f,y =  size.height)
            lineTo(x = size.width,y = size.height)
        }

            // close() draws the third side back to the first vertex, so either branch yields a
            // filled triangle.
            close()
    }
    Box(modifier =
        Modifier
            .size(width = width, height = height)
            .background(color = backgroundColor, shape = shape)
    )
}

/**
 * targetOffset and targetSize are in pixels and in root coordinates, as tooltipTarget reports
 * them. margin insets the balloon on both sides, and every Dp parameter is converted with the
 * current density. controller supplies currentIndex and tooltips for the counter and the buttons.
 * isBeymen switches the badge, border, icon and button colours between two colour sets.
 */
@Composable
fun TooltipBubble(
    tooltip : TooltipData,
    targetOffset: IntOffset,
    targetSize: IntSize,
    controller: TutorialTooltipController,
    modifier : Modifier = Modifier,
    margin : Dp = DefaultMargin,
    arrowWidth: Dp = DefaultArrowWidth,
    arrowHeight: Dp = DefaultArrowHeight,
    balloonCornerRadius: Dp = DefaultCornerRadius,
    backgroundColor: Color = Color.White,
    isBeymen: Boolean = true,
    contentColor : Color = Color.Black,
) {
    // density converts every Dp here to pixels; the placement maths works in Int pixels and the
    // arrow geometry in Float pixels.
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    // Convert screen dimensions to pixels
    val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx().toInt() }
    // toInt truncates both sizes, so 411dp at density 2.625 is 1078.875px and becomes 1078.
    val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx().toInt() }

    // Only the fade uses this 300 ms tween; the scale below uses a spring.
    val animationSpec = tween<Float>(
        durationMillis = 300
    )
    // Both animations start from 0f and move to 1f once a newly composed bubble has appeared.
    var visible by remember { mutableStateOf(false) }
    // LaunchedEffect(Unit) runs once, when this call enters the composition. The first frame draws
    // at alpha 0 and scale 0, and then both animate. A later change of tooltip at the same call
    // site doesn't replay it.
    LaunchedEffect(Unit) { visible = true }
    // The balloon's height as laid out (arrow included), 0 until its first layout.
    var balloonHeight by remember { mutableStateOf(0) }
    // Fades the whole Box from 0f to 1f over the tween.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = animationSpec, label = "tooltip_alpha"
    )

    // A dampingRatio of 0.5 is below 1, so the scale overshoots past 1f and settles back; a
    // stiffness of 200f is the value of Spring.StiffnessLow.
    val animatedScale by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 200f
        ), label = "tooltip_scale"
    )

    // Calculate initial position based on target bounds and tooltip position
    val tooltipPosition = remember(targetSize, targetOffset, screenWidth, screenHeight, balloonHeight) {
        // Only targetSize, targetOffset, the two screen sizes and balloonHeight are keys, so a
        // change in tooltip.position or density alone keeps the cached pair.
        val position = tooltip.position
        // The placement maths uses the fixed maxWidth, not the measured balloon, so x and its clamp
        // assume that width even though the balloon is actually drawn screen width minus two
        // margins wide. The height is the balloon's own once laid out, maxHeight before that.
        val tooltipWidth = with(density) { maxWidth.roundToPx() }
        // When the measured height arrives, the balloonHeight key changes and y is recomputed.
        // offset sits after onSizeChanged and doesn't change the measured size, so moving y
        // doesn't feed back into balloonHeight, and the loop settles after one extra pass.
        val tooltipHeight = if (balloonHeight > 0) balloonHeight else with(density) { maxHeight.roundToPx() }
        // All four gaps are rounded to whole pixels; at density 2 they are 32, 32, 16 and 8px.
        val padding = with(density) { defaultPadding.roundToPx() }
        val spacing = with(density) { defaultSpacing.roundToPx() }
        val cornerRadiusPx = with(density) { cornerRadius.roundToPx() }
        val edgePadding = with(density) { arrowSize.roundToPx() }

        // This uses integer division, so a 101px-wide target at x 100 has its centre at 150.
        val targetCenterX = targetOffset.x + (targetSize.width / 2)
        val targetTop = targetOffset.y
        val targetBottom = targetTop + targetSize.height

        // Calculate initial position
        var x = targetCenterX - (tooltipWidth / 2)
        var y = when (position) {
            // At density 2, with the 300px fallback height, a target at y 800 gives 800 - 300 - 32
            // - 32 - 16 = 420, which leaves an 80px gap above the target's top.
            TooltipPosition.TOP -> targetTop - tooltipHeight - padding - spacing - cornerRadiusPx
            // BOTTOM starts the balloon one padding below the target, so a target spanning 800 to
            // 900 gives y 932.
            TooltipPosition.BOTTOM -> targetBottom + padding
            TooltipPosition.AUTO -> {
                // AUTO prefers above when the whole TOP offset fits. With those numbers the
                // threshold is 380px, so targetTop 800 goes above (420) and targetTop 200 goes
                // below; because the test is strict, exactly 380 also goes below.
                if (targetTop > tooltipHeight + padding + spacing + cornerRadiusPx) {
                    targetTop - tooltipHeight - padding - spacing - cornerRadiusPx
                } else {
                    targetBottom + padding
                }
            }
        }

        // Ensure tooltip stays within screen bounds
        if (screenWidth > 0) {
            // A zero screen size skips the clamp. coerceIn needs its upper bound to be at least
            // edgePadding, so clamping requires a screen at least maxWidth plus two arrowSize
            // wide, which is 308dp.
            x = x.coerceIn(edgePadding, screenWidth - tooltipWidth - edgePadding)
        }

        if (screenHeight > 0) {
            // Keeps y between edgePadding and the lowest position where the whole balloon still
            // fits. At a 1600px screen, a 300px balloon and an 8px edge, y is held in 8..1292, so
            // a BOTTOM result of 1400 becomes 1292. The same coerceIn rule needs screenHeight to
            // be at least tooltipHeight plus twice edgePadding.
            y = y.coerceIn(edgePadding, screenHeight - tooltipHeight - edgePadding)
        }

        // The pair is (x, y) in pixels.
        Pair(x, y)
    }

    val screenWidthDp = configuration.screenWidthDp.dp
    // Calculate balloon width based on margins
    val actualBalloonWidth = screenWidthDp - (margin * 2)

    // Convert margin to pixels for calculations
    val marginPx = with(density) { margin.toPx() }

    // Convert position to Dp for layout
    val yDp = with(density) { tooltipPosition.second.toDp() }

    // Determine if tooltip is below or above the target
    val isBelowTarget = tooltipPosition.second > targetOffset.y + targetSize.height / 2

    // Calculate arrow position relative to the tooltip's left edge
    val relativeArrowPosition = with(density) { (targetSize.width / 2 + targetOffset.x - marginPx).toDp() }

    // Clamp arrow position to the visible area of the tooltip
    val clampedArrowPosition = relativeArrowPosition.coerceIn(arrowWidth, actualBalloonWidth - arrowWidth)

    // Convert positions and sizes to pixels for the balloon shape
    val arrowPositionPx = with(density) { clampedArrowPosition.toPx() }
    // These are Float pixels for the outline path, unlike the Int pixels used for placement.
    val arrowWidthPx  = with(density) { arrowWidth.toPx() }
    val arrowHeightPx  = with(density) { arrowHeight.toPx() }
    // The default 12dp corner at density 2 gives 24px.
    val balloonCornerRadiusPx = with(density) { balloonCornerRadius.toPx() }

    // Create the overall shape for the tooltip
    val balloonShape = GenericShape(
        ToolTipBalloonTooltipCompleteShapeClosure(
            arrowPositionPx,
            arrowWidthPx,
            arrowHeightPx,
            balloonCornerRadiusPx,
            isBelowTarget
        )
    )

    // fillMaxWidth plus horizontal margin padding puts the balloon's left edge one margin in from
    // the Box's left, which is why relativeArrowPosition subtracts marginPx. The alpha here fades
    // the balloon and its arrow together.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = margin)
            .alpha(alpha)
    ) {
        // onSizeChanged comes before offset and graphicsLayer, so it reports the unscaled laid-out
        // size, including whichever arrow row is present, and that height drives balloonHeight.
        // offset moves the Column down by y without changing its size. graphicsLayer scales around
        // the centre, and the shadow follows the scale because it comes later in the chain.
        Column(
            modifier = Modifier
                .width(actualBalloonWidth)
                .onSizeChanged { balloonHeight = it.height }
                .offset(y = yDp)
                .align(Alignment.TopStart)
                .graphicsLayer {
                    scaleX = animatedScale
                    scaleY = animatedScale
                }
                .shadow(elevation = 8.dp, shape = balloonShape, clip = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Arrow above the balloon, pointing up at the target
            if (isBelowTarget) {
                // This row is present only when the balloon is below the target, so the arrow sits
                // above the card and adds arrowHeight to the Column's height.
                Row(
                    modifier = Modifier.width(actualBalloonWidth),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The spacer puts the triangle's centre at clampedArrowPosition. At density 2,
                    // a target at x 100px that is 80px wide, with an 8dp margin, gives (40 + 100 -
                    // 16)px = 62dp. That stays 62dp after the clamp to 28..316dp on a 344dp
                    // balloon, so the spacer is 62 - 14 = 48dp. A target centre left of the margin
                    // would clamp to 28dp.
                    Spacer(modifier = Modifier.width(clampedArrowPosition - arrowWidth / 2))
                    TooltipArrow(
                        isUp = true,
                        width = arrowWidth,
                        height = arrowHeight,
                        backgroundColor=backgroundColor)
                }
            }

            // Content
            Card(
                modifier = Modifier.width(actualBalloonWidth),
                shape = RoundedCornerShape(balloonCornerRadius),
                backgroundColor = backgroundColor,
                elevation = 0.dp
            ) {
                // 16dp of inner padding, with 8dp gaps between the badge, the title, the
                // description and the button row.
                Column(modifier = Modifier.padding(16.dp),
                    verticalArrangement =  Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The badge colour depends on isBeymen; wrapContentWidth keeps the 24dp-tall
                    // badge as wide as its padded label rather than as wide as the column.
                    Box(
                        modifier = Modifier
                            .background(
                                color = if(isBeymen) colorResource(R.color.new_badge_color) else colorResource(
                                    R.color.new_badge_club_color
                                ),
                                RoundedCornerShape(2.dp)
                            )
                            .height(24.dp)
                            .wrapContentWidth(),
                        contentAlignment = Alignment.Center
                    ){
                        // A fixed label in white 11sp semibold, with 8dp of horizontal padding
                        // inside the badge.
                        Text(
                            text = "Yeni",
                            modifier = Modifier
                                .padding(horizontal = 8.dp),
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        )
                    }


                    // TooltipData.title defaults to an empty string, so a step without a title
                    // shows no title line.
                    if (tooltip.title.isNotEmpty()) {
                        // The color argument overrides the style's Color.Black, so the title
                        // follows contentColor while the description stays black.
                        Text(
                            text = tooltip.title,
                            fontWeight = FontWeight.Medium,
                            color = contentColor,
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                            ),
                        )
                    }

                    // The HTML is parsed again whenever this Text recomposes, because the call
                    // isn't remembered; bold, italic, underline, strike-through and colour spans
                    // survive the conversion.
                    Text(
                        text = htmlToAnnotatedString(tooltip.description),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                            lineHeight = 20.sp,
                        )
                    )

                    // SpaceBetween pins the step counter to the left and the button group to the
                    // right.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                        ){
                        // The counter appears only in a tour with more than one step; a single
                        // tooltip gets the Spacer instead.
                        if(controller.tooltips.size>1){
                            // clip(CircleShape) comes before background, so the black square fill
                            // is cut to a 24dp circle.
                            Box(
                                modifier = Modifier
                                    .height(24.dp)
                                    .width(24.dp)
                                    .clip(CircleShape)
                                    .background(
                                        color = Color.Black,
                                        shape = RectangleShape
                                    ),
                                contentAlignment = Alignment.Center
                            ){
                                // currentIndex is zero-based, so the second of three steps reads
                                // 2/3.
                                Text(
                                    text = "${controller.currentIndex.intValue + 1}/${controller.tooltips.size}",
                                    color = Color.White,
                                    style = TextStyle(
                                        color = Color.Black,
                                        fontSize = 9.sp,
                                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                                        lineHeight = 20.sp,
                                    )
                                )
                            }
                        }else{
                            // A 1dp placeholder keeps two children in the SpaceBetween row, so the
                            // buttons stay right-aligned instead of moving to the start.
                            Spacer(modifier = Modifier.width(1.dp))
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Back appears from the second step on; its action repeats the
                            // greater-than-zero check, so a tap at index 0 does nothing.
                            if (controller.currentIndex.intValue > 0) {
                                // remember(controller) keeps one Function0 instance per controller
                                // across recompositions, so clickable receives a stable callback.
                                Box(
                                    modifier = Modifier.size(32.dp)
                                        .background(color = Color.White, shape = RectangleShape)
                                        .border(
                                            width = 1.dp,
                                            color = if(isBeymen) Color.Black else colorResource(R.color.new_badge_club_color),
                                            shape = RoundedCornerShape(5.dp)
                                        )
                                        .clickable(onClick = remember(controller){ ToolTipBalloonTooltipBubbleClosure1x2x2x1x2x2x1x1(controller) } ),
                                    contentAlignment = Alignment.Center
                                ){
                                    Image(
                                        painter = painterResource(id = if(isBeymen) R.drawable.ic_arrow_left else R.drawable.ic_club_left_arrow),
                                        contentDescription =  "Geri",
                                        modifier = Modifier.size(20.dp),
                                    )
                                }
                            }

                            // The finish button shows only on the last index; with one tooltip
                            // that is index 0 from the start. With an empty list, size - 1 is -1,
                            // so the continue button shows, and its action dismisses.
                            if (controller.currentIndex.intValue == controller.tooltips.size - 1) {
                                // The button is fixed at 72 by 32dp, is always black regardless of
                                // isBeymen, and its action calls controller.dismiss().
                                Button(
                                    onClick = remember(controller){ ToolTipBalloonTooltipBubbleClosure1x2x2x1x2x2x3x1(controller) },
                                    modifier = Modifier.width(72.dp).height(32.dp),
                                    elevation = ButtonDefaults.elevation(0.dp),
                                    shape = RoundedCornerShape(8.dp),
                                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
                                ) {
                                    Text(
                                        text = "Bitti",
                                        fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
                                        modifier = Modifier, color = Color.White
                                    )
                                }
                            } else {
                                // Advances to the next step, and its action dismisses if the index
                                // is already the last; its width wraps the label, unlike the
                                // fixed-width finish button.
                                Button(
                                    onClick = remember(controller){ ToolTipBalloonTooltipBubbleClosure1x2x2x1x2x2x4x1(controller) },
                                    elevation = ButtonDefaults.elevation(0.dp),
                                    shape = RoundedCornerShape(8.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = if (isBeymen) Color.Black else colorResource(R.color.new_badge_club_color)
                                    ),
                                ) {
                                    // The text carries the same background colour as the button,
                                    // so the label area matches the button fill.
                                    Text(
                                        text = "Devam",
                                        fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
                                        modifier = Modifier.background(
                                            color = if (isBeymen) Color.Black else colorResource(R.color.new_badge_club_color)
                                        ),
                                        color = Color.White
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Arrow below the balloon, pointing down at the target
            if (!isBelowTarget) {
                // The -1dp offset pulls the downward arrow up so that it overlaps the card's
                // bottom edge by 1dp; offset doesn't change the row's measured height.
                Row(
                    modifier = Modifier
                        .width(actualBalloonWidth)
                        .offset(y = ((-1).dp)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The arithmetic matches the upper arrow's, so the triangle's centre lands at
                    // clampedArrowPosition.
                    Spacer(modifier = Modifier.width(clampedArrowPosition - arrowWidth / 2))
                    TooltipArrow(
                        isUp = false,
                        width = arrowWidth,
                        height = arrowHeight,
                        backgroundColor = backgroundColor)
                }
            }

        }
    }
}
