/*
 * Compose functions that draw small product badges. There are bordered labels whose color comes
 * from a badge-type string, promotion labels that join a title and a price in one styled string, a
 * fixed-size percentage box, and a rounded top badge. Every badge sits in a Material Surface. Null
 * text and null brand names become empty strings before use. Wherever createFontFamily is called,
 * it is given a weight of 500 or 600, the brand name and 700.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.BadgeType
import com.telnedex.beymen.v2.presentation.ui.theme.AlmostSoldOutColor
import com.telnedex.beymen.v2.presentation.ui.theme.BadgeLabelColor
import com.telnedex.beymen.v2.presentation.ui.theme.CampaignColor
import com.telnedex.beymen.v2.presentation.ui.theme.NatureBadgeColor
import com.telnedex.beymen.v2.presentation.ui.theme.PromotionBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.PromotionPriceColor
import com.telnedex.beymen.v2.presentation.ui.theme.PromotionTitleColor
import com.telnedex.beymen.v2.presentation.ui.theme.SoldOutBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily

/**
 * Chooses a color from the badge-type string and applies it as the receiver of apply, so `this`
 * below is that color. The same value drives the border and the text style color, so border and
 * label always match. For example, "KampanyaliUrun" gives a CampaignColor frame and CampaignColor
 * text.
 */
@Composable
fun ColorfulBottomBadge(
    bottomBadgeType: String?,
    displayName: String?,
    brandName: String? = null
) {
    (when (bottomBadgeType) {
        "TukenmekUzere" -> AlmostSoldOutColor
        "KampanyaliUrun" -> CampaignColor
        "DogayaSevgi" -> NatureBadgeColor
        "Promotion" -> Color.Black
        // Null and every unrecognised type resolve to Color.Transparent, so both the border and
        // the style text color become invisible.
        null -> Color.Transparent
        else -> Color.Transparent
    }).apply {
        // wrapContentSize lets the Surface shrink to the label, and RectangleShape keeps the 1dp
        // border square-cornered.
        Surface(
            modifier = Modifier.wrapContentSize(), shape = RectangleShape,
            border = BorderStroke(1.dp, this)
        ) {
            // Sold out badges get a filled background behind the label
            if (bottomBadgeType == BadgeType.TUKENDI.type) {
                // The sold-out case is detected by comparing against BadgeType.TUKENDI.type,
                // separately from the color mapping above. This label also passes BadgeLabelColor
                // and adds a background.
                Medium500Text(
                    text = displayName ?: "",
                    modifier = Modifier
                        .background(SoldOutBackgroundColor, RoundedCornerShape(3.dp))
                        .padding(horizontal = 4.dp, vertical = 5.dp),
                    color = BadgeLabelColor,
                    style = TextStyle(
                        color = this,
                        fontSize = 9.sp,
                        fontFamily = createFontFamily(500, brandName ?: "", 700),
                        letterSpacing = 0.4.em,
                        lineHeight = 10.sp
                    )
                )
            } else {
                Medium500Text(
                    text = displayName ?: "",
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 5.dp),
                    style = TextStyle(
                        color = this,
                        fontSize = 9.sp,
                        fontFamily = createFontFamily(500, brandName ?: "", 700),
                        letterSpacing = 0.4.em,
                        lineHeight = 10.sp
                    )
                )
            }
        }
    }

}


/**
 * Takes the same inputs as ColorfulBottomBadge, but "Promotion" maps to CampaignColor instead of
 * black. Every type, sold-out ones included, renders the same plain bordered label with no filled
 * background.
 */
@Composable
fun ColorfulListBottomBadge(
    bottomBadgeType: String?,
    displayName: String?,
    brandName: String? = null
) {
    (when (bottomBadgeType) {
        "TukenmekUzere" -> AlmostSoldOutColor
        "KampanyaliUrun" -> CampaignColor
        "DogayaSevgi" -> NatureBadgeColor
        "Promotion" -> CampaignColor
        null -> Color.Transparent
        else -> Color.Transparent
    }).apply {
        Surface(
            modifier = Modifier.wrapContentSize(), shape = RectangleShape,
            border = BorderStroke(1.dp, this)
        ) {
            // The text color is the resolved badge color, so a transparent type hides the label
            // along with its border.
            Medium500Text(
                text = displayName ?: "",
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 5.dp),
                style = TextStyle(
                    color = this,
                    fontSize = 9.sp,
                    fontFamily = createFontFamily(500, brandName ?: "", 700),
                    letterSpacing = 0.4.em,
                    lineHeight = 10.sp
                )
            )
        }
    }

}


/**
 * Shows a title followed by a price as one line of text on PromotionBackgroundColor. The offset of
 * -3dp moves the drawing up without changing the space the badge takes in layout.
 */
@Composable
fun FavoritePromotionBadge(
    title: String?,
    priceText: String?,
    brandName: String? = null,
    titleTextSize: TextUnit = 10.sp,
    priceTextSize: TextUnit = 13.sp,
) {
    Surface(
        modifier = Modifier
            .wrapContentSize()
            .offset(y = (-3).dp),
        shape = RectangleShape,
        color = PromotionBackgroundColor
    ) {
        // Each pushStyle must be closed by the matching pop before the next segment is appended.
        // Otherwise the title style would leak into the space and the price.
        val annotatedString = buildAnnotatedString {
            pushStyle(
                style = SpanStyle(
                    color = PromotionTitleColor,
                    fontSize = titleTextSize,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                    letterSpacing = 0.2.em
                )
            )
            append(title ?: "")
            pop()
            // This space is appended outside both spans, so it takes the Text's default style
            // rather than the title or price style.
            append(" ")
            pushStyle(
                style = SpanStyle(
                    color = PromotionPriceColor,
                    fontSize = priceTextSize,
                    fontWeight = FontWeight(600),
                    fontFamily = createFontFamily(
                        600,
                        brandName.orEmpty(), 700
                    ),
                    letterSpacing = 0.2.em
                )
            )
            append(priceText ?: "")
            pop()
        }
        // The title span uses the bundled ttnorms_medium font at weight 500. The price span uses
        // the brand-based family at weight 600, and the whole line is centered.
        androidx.compose.material.Text(
            text = annotatedString,
            modifier = Modifier.padding(horizontal = 4.dp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws only the title as a bordered label in `color`, with the same -3dp upward shift as
 * FavoritePromotionBadge. The border and text share one color, which is CampaignColor by default.
 */
@Composable
fun FavoritePromotionBadgeGift(
    title: String?,
    priceText: String?,
    brandName: String? = null,
    color: Color = CampaignColor,
    titleTextSize: TextUnit = 10.sp,
    priceTextSize: TextUnit = 13.sp,
) {
    Surface(
        modifier = Modifier
            .wrapContentSize()
            .offset(y = (-3).dp), shape = RectangleShape,
        border = BorderStroke(1.dp, color)
    ) {
        Medium500Text(
            text = title ?: "",
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 5.dp),
            style = TextStyle(
                color = color,
                fontSize = 9.sp,
                fontFamily = createFontFamily(500, brandName ?: "", 700),
                letterSpacing = 0.4.em,
                lineHeight = 10.sp
            )
        )
    }
}

/**
 * width and height are plain Floats turned into dp, so the defaults give a 35dp by 26dp box. The
 * label is centered by both the Box alignment and the text alignment, and is drawn in
 * BadgeLabelColor on badgeColor.
 */
@Composable
fun PercentageBadge(
    modifier: Modifier = Modifier,
    text: String?,
    badgeColor: Color,
    brandName: String? = null,
    isChanel: Boolean = false,
    width: Float = 35f,
    height: Float = 26f,

    percentageFontSize: TextUnit = 12.sp
) {
    Surface(modifier = modifier
        .wrapContentSize(), shape = RectangleShape) {
        // Because background comes before the size modifiers, the fill is drawn at the final width
        // by height, so the whole box is colored.
        Box(
            modifier = Modifier
                .background(badgeColor, RectangleShape)
                .width(width.dp)
                .height(height.dp),
            contentAlignment = Alignment.Center
        ) {
            Medium500Text(
                text = text ?: "",
                color = BadgeLabelColor,
                fontSize = percentageFontSize,
                fontFamily = createFontFamily(500, brandName ?: "", 700),
                textAlign = TextAlign.Center
            )
        }
    }

}

/**
 * Works like FavoritePromotionBadge, but with larger default sizes (11sp title, 15sp price), no
 * upward offset, start alignment and negative sp letter spacing. Neither span sets a font weight.
 */
@Composable
fun PromotionBadge(
    title: String?,
    priceText: String?,
    brandName: String? = null,
    titleTextSize: TextUnit = 11.sp,
    priceTextSize: TextUnit = 15.sp,
) {
    Surface(
        modifier = Modifier.wrapContentSize(),
        shape = RectangleShape,
        color = PromotionBackgroundColor
    ) {
        val annotatedString = buildAnnotatedString {
            pushStyle(
                style = SpanStyle(
                    color = PromotionTitleColor,
                    fontSize = titleTextSize,
                    fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                    letterSpacing = (-0.1).sp
                )
            )
            append(title ?: "")
            pop()
            append(" ")
            pushStyle(
                style = SpanStyle(
                    color = PromotionPriceColor,
                    fontSize = priceTextSize,
                    fontFamily = createFontFamily(600, brandName.orEmpty(), 700),
                    letterSpacing = (-0.2).sp
                )
            )
            append(priceText ?: "")
            pop()
        }
        // The Text-level letterSpacing of -0.2sp applies only where a span does not set its own.
        // Both spans override it, so here it reaches only the separating space.
        androidx.compose.material.Text(
            text = annotatedString,
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 3.dp),
            letterSpacing = (-0.2).sp,
            textAlign = TextAlign.Start,
        )
    }

}

/**
 * Draws a rounded dark label whose text style can be partly overridden by the caller. The default
 * background is black at 95% alpha.
 */
@Composable
fun TopBadge(
    modifier: Modifier = Modifier,
    text: String?,
    textStyle: TextStyle = TextStyle(
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight(450),
        letterSpacing = (-0.3).sp,
        lineHeight = 12.sp,
    ),
    color: Color = Color.Black.copy(alpha = 0.95f)
) {
    // The caller's modifier goes on the Surface, so size and placement are set from outside. The
    // 4dp rounded corners clip the background color.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = color
    ) {
        // The base style is merged with textStyle, and any field textStyle specifies wins. For
        // example, passing TextStyle(fontSize = 14.sp) gives 14sp white text that keeps weight 450
        // and -0.3sp spacing. The default textStyle equals the base, so the merge changes nothing
        // in that case.
        Text(
            text = text ?: "",
            modifier = Modifier.padding(5.dp),
            style = TextStyle(
                color = Color.White,
                fontWeight = FontWeight(450),
                fontSize = 12.sp,
                letterSpacing = (-0.3).sp,
                lineHeight = 12.sp,
            ).merge(textStyle)
        )
    }
}
