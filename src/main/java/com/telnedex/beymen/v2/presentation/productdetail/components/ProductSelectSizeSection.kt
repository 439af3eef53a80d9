/*
 * Renders a product's size picker: a header line with the chosen size and a stock note, an
 * optional size-chart link, a four-column grid of size cells and an optional size-system note.
 * ProductSelectSizeSection derives the header texts and colour from the selected size, its stock
 * quantity and the back-in-stock flag, then draws one SizeItemComponent per entry of
 * stockSizeList. The grid gets a fixed height from calculateGridHeight, so the item height,
 * spacing and column count must match the grid and SizeItemComponent. No selection is stored here;
 * a tap only reports the size through onSizeClick, and the caller passes the new
 * selectedProductSize back in.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.defaultTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.highlightColor
import com.telnedex.beymen.v2.presentation.ui.theme.linkColor
import com.telnedex.beymen.v2.presentation.ui.theme.noteColor
import com.telnedex.beymen.v2.presentation.ui.theme.selectedIconTint
import com.telnedex.beymen.v2.presentation.ui.theme.unselectedIconTint

/**
 * Size selection section with grid layout
 */
@Composable
fun ProductSelectSizeSection(
    modifier: Modifier = Modifier,
    stockSizeList: List<NewSize>,
    selectedProductSize: NewSize?,
    sizeConstant: String?,
    isOutOfStock: Boolean?,
    sizeChartUrl: String?,
    sizeSystem: String?,
    attributeText: String? = null,
    brandName: String? = null,
    isFromBottomSheet: Boolean = false,
    showBackInStockFeatureWhenStockOut: Boolean = false,
    onSizeClick: (NewSize) -> Unit = {}
) {
    val context = LocalContext.current
    val valueText = if (isOutOfStock == true) {
        if (showBackInStockFeatureWhenStockOut) {
            // With the back-in-stock feature on, an out-of-stock product still shows the selected
            // size's own value (or sizeConstant) when that size has exactly zero stock; otherwise,
            // including when no size is selected, the sold-out text is shown.
            if(selectedProductSize?.stockQuantity==0) selectedProductSize?.valueText ?: sizeConstant else "Bu Ürün Tükenmiştir"
        } else {
            "Bu Ürün Tükenmiştir"
        }
    } else {
        // When the product is in stock, the selected size's valueText wins and sizeConstant is the
        // fallback; both can be null.
        selectedProductSize?.valueText ?: sizeConstant
    }

    // Low-stock text applies only to a quantity of 1 or 2; a quantity of 0 or null falls through
    // to the back-in-stock check. The `!!` calls rely on the null test at the start of the same
    // condition.
    val stockText = if (selectedProductSize?.stockQuantity != null && selectedProductSize.stockQuantity!! <= 2 && selectedProductSize.stockQuantity!! > 0) {
        "Tükenmek Üzere"
    } else if (showBackInStockFeatureWhenStockOut) {
        // The notify text appears only for a selected size with exactly zero stock; a null
        // quantity gives no stock text.
        if(selectedProductSize?.stockQuantity==0) "Gelince Haber Ver" else null
    } else {
        null
    }

    // The highlight colour follows the same rule as the notify text, so the header colour and the
    // notify text stay consistent.
    val sizeColor = if (showBackInStockFeatureWhenStockOut && selectedProductSize?.stockQuantity==0) highlightColor else defaultTextColor

    // These two values must match the 42.dp cell height in SizeItemComponent and the 10.dp
    // vertical spacing of the grid, or the computed grid height will clip rows or leave a gap.
    val itemHeight = 42
    val verticalSpacing = 10
    // A given attribute name becomes the label with ": " appended; otherwise the default label is
    // used.
    val italicTitle = attributeText?.let { "${it}: " } ?: "Beden: "

    // Example: 6 sizes fill 2 rows, so the height is 2 × 42 + 1 × 10 = 94 dp.
    val gridHeight = calculateGridHeight(itemHeight, stockSizeList.size, verticalSpacing)

    // The colour's packed value is passed as a Long, and buildAttributedText receives it together
    // with the label, value and stock texts.
    val text = buildAttributedText(
        italicTitle = italicTitle,
        subtitle = valueText,
        stockText = stockText,
        brandName = brandName,
        colorLong = sizeColor.value.toLong()
    )
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = text, modifier = Modifier.padding(top = 2.5.dp))
            Spacer(modifier = Modifier.weight(1f))
            // The size-chart link is shown only when a URL exists, and the tap opens that URL in a
            // web view under the same title.
            if (sizeChartUrl != null) {
                Medium500Text(text = "Hangi Bedensiniz?",
                    modifier = Modifier
                        .padding(top = 2.5.dp, end = 1.5.dp)
                        .clickable {
                            NavigationHelper.openWebViewWithData(context, "Hangi Bedensiniz?", null, sizeChartUrl, false)
                        },
                    color = linkColor,
                    textDecoration = TextDecoration.Underline,
                    style = TextStyle(
                        color = highlightColor,
                        fontSize = 13.sp,
                        lineHeight = 20.sp,
                        letterSpacing = 0.3.em
                    ))
            }
        }
        // The bottom-sheet variant uses a larger gap (16 dp) between the header and the grid than
        // the inline variant (10 dp).
        if(isFromBottomSheet){
            Spacer(modifier = Modifier.height(16.dp))
        }else{
            Spacer(modifier = Modifier.height(10.dp))
        }
        // The grid's height is fixed from calculateGridHeight rather than from its content, and
        // the column count of 4 must stay equal to the divisor used there.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.height(gridHeight.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            items(stockSizeList) { item ->
                // Determine if this item is selected
                val isSelected = item.variantId == selectedProductSize?.variantId
                // apply makes the item the receiver, so stockQuantity refers to this item and
                // onSizeClick(this) reports this item rather than the selected one.
                item.apply {
                    // A null valueText becomes an empty string, so the cell is still drawn. A cell
                    // can be tapped when it has positive stock, or for every size when the
                    // back-in-stock feature is on. The selected cell is inverted to black with no
                    // visible border.
                    SizeItemComponent(
                        text = item.valueText ?: "",
                        enabled = (stockQuantity != null && stockQuantity!! > 0) || showBackInStockFeatureWhenStockOut,
                        color = if (isSelected) Color.Black else Color.White,
                        textColor = if (isSelected) Color.White else Color.Black,
                        border = if (isSelected) BorderStroke(
                            0.dp,
                            Color.Transparent
                        ) else BorderStroke(0.75.dp, Color.Black),
                        onClick = { onSizeClick(this) },
                        showBackInStockFeatureWhenStockOut = showBackInStockFeatureWhenStockOut,
                        stockQuantity = stockQuantity,
                        isSelected = isSelected
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The size-system note appears only for a non-null, non-empty value, which is inserted
        // into the sentence.
        if (sizeSystem != null && sizeSystem.isNotEmpty()) {
            Normal450Text(
                text = "Ürünün Bedeni ${sizeSystem} Ölçülerindedir",
                style = TextStyle(
                    color =  noteColor,
                    fontSize = 12.sp,
                    lineHeight = 20.sp,
                    letterSpacing = 0.5.em
                )
            )
        }
    }
}

/**
 * Individual size item component
 */
@Composable
fun SizeItemComponent(
    modifier: Modifier = Modifier,
    text: String?,
    color: Color,
    border: BorderStroke?,
    textColor: Color,
    enabled: Boolean,
    showBackInStockFeatureWhenStockOut: Boolean = false,
    stockQuantity: Int? = null,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {

    // A null text skips the whole cell, so nothing is drawn or clickable for it.
    text?.let {

        val height = 42.dp
        val width = 76.dp
        val freeModifier = modifier
            .height(height)
            .width(width)


        // The clickable sits on the fixed 76 × 42 dp area, so the whole cell is the tap target;
        // when enabled is false, taps are ignored but the cell still renders.
        Surface(
            modifier = freeModifier.clickable(
                enabled = enabled,
                onClick = onClick
            ),
            shape = RectangleShape,
            color = color,
            border = border
        ) {
            Box(
                modifier = Modifier
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Show bell icon for back in stock feature
                    if (showBackInStockFeatureWhenStockOut && stockQuantity == 0) {
                        // Selected and unselected cells use different drawables and tints so the
                        // bell contrasts with the black or white background.
                        val icon = if (isSelected) {
                            painterResource(id = R.drawable.ic_notification)
                        } else {
                            painterResource(id = R.drawable.ic_notification_gray)
                        }
                        Image(
                            painter = icon,
                            contentDescription = "",
                            modifier = Modifier
                                .width(10.dp)
                                .height(12.dp)
                                .align(Alignment.CenterVertically),
                            colorFilter = ColorFilter.tint(
                                if (isSelected)  selectedIconTint else  unselectedIconTint
                            )
                        )
                    }
                    Medium500Text(
                        text = it,
                        modifier = Modifier,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = textColor,
                            fontSize = 12.sp
                        )
                    )
                }
            }
        }
    }

}

/**
 * Calculate the height needed for the size grid
 */
fun calculateGridHeight(itemHeight: Int, itemCount: Int, verticalSpacing: Int): Int {
    // The row count is the ceiling of itemCount / 4. For example, 5 items give 1 + 1 = 2 rows.
    val rows = (itemCount / 4) + if (itemCount % 4 != 0) 1 else 0
    val rowsHeight = rows * itemHeight
    // Spacing lies only between rows, so there is one gap fewer than the number of rows.
    val spacingHeight = (rows - 1) * verticalSpacing
    return rowsHeight + spacingHeight
}
