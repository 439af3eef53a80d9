/*
 * Renders a product summary's size picker: a header with a label, the chosen size or an
 * out-of-stock message and an optional stock note, an optional size-chart link, a four-column grid
 * with one cell per entry of stockSizeList, and an optional size-system line. The header values
 * are worked out first and combined by buildAttributedText. The composable keeps no state of its
 * own. The selection arrives as a parameter, and onSizeClick is handed to the item closure that
 * builds each grid cell.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.response.productsummary.Sizes
import com.telnedex.beymen.v2.presentation.productdetail.components.buildAttributedText
import com.telnedex.beymen.v2.presentation.productdetail.components.calculateGridHeight
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.AccentTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.DefaultTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.LinkTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor

@Composable
fun ProductSummarySelectSizeSection(
    modifier: Modifier = Modifier,
    stockSizeList: List<Sizes>,
    selectedProductSize: Sizes?,
    sizeConstant: String?,
    isOutOfStock: Boolean?,
    sizeChartUrl: String?,
    sizeSystem: String?,
    variantDisplayName: String?,
    attributeText: String? = null,
    showBackInStockFeatureWhenStockOut: Boolean = false,
    brandName: String? = null,
    isFromBottomSheet: Boolean = false,
    onSizeClick: (Sizes) -> Unit = {}
) {
    val context = LocalContext.current
    // attributeText, when non-null, replaces variantDisplayName as the label, so attributeText
    // "Size" gives "Size: ".
    var sizeText = "$variantDisplayName: "
    attributeText?.let {
        sizeText = "$it: "
    }
    // When isOutOfStock is true, the size name is shown only if the back-in-stock feature is on
    // and the selected size has stockQuantity 0; sizeConstant is used if that name is null. Every
    // other out-of-stock case shows the out-of-stock string. When isOutOfStock is null or false,
    // the selected size name is shown, then sizeConstant, which may itself be null.
    val selectedSize = if (isOutOfStock == true) {
        if (showBackInStockFeatureWhenStockOut && selectedProductSize != null) {
            if (selectedProductSize.stockQuantity == 0) {
                selectedProductSize.sizeName ?: sizeConstant
            } else {
                stringResource(R.string.product_out_of_stock)
            }
        } else {
            stringResource(R.string.product_out_of_stock)
        }
    } else {
        selectedProductSize?.sizeName?: sizeConstant
    }
    // The low-stock warning takes priority over the back-in-stock label. With no selected size,
    // neither branch matches and the note is null.
    val criticalText = when {
        selectedProductSize?.isAboutToRunOutOfStock == true -> stringResource(R.string.text_critical_stock)
        showBackInStockFeatureWhenStockOut && selectedProductSize != null && selectedProductSize.stockQuantity == 0 -> "Gelince Haber Ver"
        else -> null
    }
    // This repeats the back-in-stock branch condition but is checked on its own, so the accent
    // color still applies when the low-stock note wins.
    val textColorWithProductSize = if (showBackInStockFeatureWhenStockOut && selectedProductSize != null && selectedProductSize.stockQuantity == 0) AccentTextColor else DefaultTextColor
    // itemCount sets the grid's column count. itemHeight, spacing and the number of sizes go to
    // calculateGridHeight, whose result becomes the grid's fixed height in dp. The spacing of 10
    // matches the grid's 10.dp gaps.
    val itemCount = 4
    val itemHeight = 42
    val spacing = 10
    val calculatedHeight = calculateGridHeight(itemHeight, stockSizeList.size, spacing)
    val annotatedText = buildAttributedText(sizeText, selectedSize, criticalText, brandName, textColorWithProductSize)

    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = annotatedText, modifier = Modifier.padding(top = 2.5.dp))
            Spacer(modifier = Modifier.weight(1f))
            // The link appears only when a URL is given. Tapping it opens a web view titled with
            // the which_size string, using the context read from LocalContext.
            if (sizeChartUrl != null) {
                Medium500Text(
                    text = stringResource(R.string.which_size),
                    textDecoration = TextDecoration.Underline,
                    color = LinkTextColor,
                    modifier = Modifier
                        .padding(top = 2.5.dp, end = 1.5.dp)
                        .clickable {
                            NavigationHelper.openWebViewWithData(
                                context,
                                context.getString(R.string.which_size),
                                null,
                                sizeChartUrl,
                                false
                            )
                        },
                    style = TextStyle(
                        color = AccentTextColor,
                        fontSize = 13.sp,
                        letterSpacing = 0.3.em,
                        lineHeight = 20.sp
                    )
                )
            }
        }
        
        // The gap under the header is 16.dp inside a bottom sheet and 10.dp elsewhere.
        Spacer(modifier = Modifier.height(if (isFromBottomSheet) 16.dp else 10.dp))
        
        LazyVerticalGrid(
            columns = GridCells.Fixed(itemCount),
            modifier = Modifier.height(calculatedHeight.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // There is one cell per size index, so an empty stockSizeList gives an empty grid.
            // Each cell comes from the item closure, invoked with the grid item scope and the
            // index.
            items(
                count = stockSizeList.size,
                itemContent = { ProductSummarySelectSizeSectionProductSummarySelectSizeSectionInvokeInlinedItemsDefaultClosure3x2x5(
                    stockSizeList,
                    selectedProductSize,
                    showBackInStockFeatureWhenStockOut,
                    onSizeClick
                ).invoke(this, it) }
            )
        }
        
        Spacer(modifier = Modifier.height(8.dp))
        // The line is skipped when sizeSystem is null or empty; otherwise the value is formatted
        // into product_size_system_info.
        if (!sizeSystem.isNullOrEmpty()) {
            Normal450Text(
                text = stringResource(R.string.product_size_system_info, sizeSystem),
                style = TextStyle(
                    color = SecondaryTextColor,
                    fontSize = 12.sp,
                    letterSpacing = 0.5.em,
                    lineHeight = 20.sp
                )
            )
        }
    }
}
