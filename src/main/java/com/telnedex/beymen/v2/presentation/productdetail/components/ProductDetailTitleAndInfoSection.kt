/*
 * Renders a product's brand name above its display name in two layouts: a clickable one for the
 * main product detail screen and a smaller, non-clickable one for a bottom sheet. Both pass the
 * brand string as the font name to createFontFamily for both texts, show null names as empty text,
 * and report the column's height and root position to scrollProvider whenever it is laid out or
 * moved.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.textSecondaryColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily

/**
 * Null names render as empty text; the default scrollProvider ignores the values it receives.
 */
@Composable
fun ProductDetailTitleAndInfoSection(
    modifier: Modifier = Modifier,
    brandName: String? = null,
    displayName: String? = null,
    onBrandClick:() -> Unit = {},
    scrollProvider: (height: Int, offset: Offset) -> Unit = { height, offset -> }
) {
    // onGloballyPositioned fires again whenever the column's position in the root may have
    // changed, such as on each scroll step, so scrollProvider runs often and should stay cheap.
    Column(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                scrollProvider(coordinates.size.height, coordinates.positionInRoot())
            }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the brand text is clickable; it stays clickable even with the default no-op
        // onBrandClick.
        Medium500Text(
            text = brandName ?: "",
            modifier = Modifier.clickable(
                onClick = { onBrandClick() }
            ),
            fontFamily = createFontFamily(
                fontName = brandName ?: "",
                weightOverride = 700,
                weight = 500,
            ),
            style = TextStyle(
                fontSize = 18.sp,
                letterSpacing = (-0.3).sp,
                lineHeight = 18.sp,
            )
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Capped at two lines; with a 24sp line height the name takes at most 48sp of height, and
        // this height is included in what scrollProvider receives.
        Normal450Text(
            text = displayName ?: "",
            fontFamily = createFontFamily(
                fontName = brandName ?: "",
                weightOverride = 400,
                weight = 450,
            ),
            maxLines = 2,
            style = TextStyle(
                color = textSecondaryColor,
                fontSize = 16.sp,
                letterSpacing = (-0.2).sp,
                lineHeight = 24.sp,
            )
        )
    }
}

/**
 * Same stacking as ProductDetailTitleAndInfoSection, but with no click handling, no letter spacing
 * and smaller type.
 */
@Composable
fun ProductDetailTitleBottomSheetAndInfoSection(
    modifier: Modifier = Modifier,
    brandName: String? = null,
    displayName: String? = null,
    scrollProvider: (height: Int, offset: Offset) -> Unit = { height, offset -> }
) {
    Column(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                scrollProvider(coordinates.size.height, coordinates.positionInRoot())
            }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The font is 17sp and the line height 18sp, so the line box is about 1sp taller than the
        // glyph size.
        Medium500Text(
            text = brandName ?: "",
            fontFamily = createFontFamily(
                fontName = brandName ?: "",
                weightOverride = 700,
                weight = 500,
            ),
            style = TextStyle(
                fontSize = 17.sp,
                lineHeight = 18.sp,
            )
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Two lines at a 16sp line height give at most 32sp of height, compared with 48sp in the
        // main-screen layout.
        Normal450Text(
            text = displayName ?: "",
            fontFamily = createFontFamily(
                fontName = brandName ?: "",
                weightOverride = 400,
                weight = 450,
            ),
            maxLines = 2,
            style = TextStyle(
                color = textSecondaryColor,
                fontSize = 13.sp,
                lineHeight = 16.sp,
            )
        )
    }
}
