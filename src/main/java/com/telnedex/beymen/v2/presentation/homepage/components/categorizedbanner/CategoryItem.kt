/*
 * Renders one tappable category label and marks the selected one with an underline drawn behind
 * the text.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.CategoryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SelectedCategoryColor

/**
 * isSelected changes only the underline, and the text color stays the same either way. Without an
 * onClick argument, taps do nothing.
 */
@Composable
fun CategoryItem(title: String, isSelected: Boolean, onClick: () -> Unit = {}) {
    Text(
        text = title,
        modifier = Modifier
            .drawBehind {
                // drawBehind comes before padding, so size covers the padded area and the line
                // spans the full padded width at its bottom edge.
                val strokeWidth = 2.dp.toPx()
                // When the item is not selected, the line is still drawn but is transparent, so
                // nothing shows.
                val lineColor = if (isSelected) SelectedCategoryColor else Color.Transparent
                // The line's center is raised by half the stroke so that the whole stroke stays
                // inside the bounds. For example, with a height of 40px and a 6px stroke, y is 37
                // and the stroke covers 34 to 40.
                drawLine(
                    color = lineColor,
                    start = Offset(0f, size.height - strokeWidth / 2),
                    end = Offset(size.width, size.height - strokeWidth / 2),
                    strokeWidth = strokeWidth
                )
            }
            .clickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 6.dp),
        color = CategoryTextColor,
        fontSize = 18.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
        letterSpacing = 0.5.sp,
    )
}
