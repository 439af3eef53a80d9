/*
 * Renders checkout sheet content with an icon, title and information header pinned at the top, an
 * optional button pinned at the bottom, and a scrolling product list between them. The header and
 * button columns sit over the list in the same Box through zIndex 2. Each reports its pixel height
 * through onGloballyPositioned into remembered state. Those heights become the list's leading and
 * trailing spacers, so rows start below the header and end above the buttons while scrolling
 * beneath both. The list is composed only after both heights are known; until then, a single
 * spacer reserves room.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BodyTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.TreasureIconColor

@Composable
fun DeliveryChangeProductInformationSheet(
    fastDeliveryChangesProducts: List<CheckDeliveryChangesResponse>? = null,
    title: String? = null,
    informationText: String,
    isShowCheckoutCardPriceAndAttributesField: Boolean = false,
    isShowQuantity: Boolean = true,
    firstButtonText: String,
    onFirstButtonClick: () -> Unit = {}
) {
    // Heights are in pixels, and 0 means not yet measured. Writing them from onGloballyPositioned
    // triggers a recomposition, which is what eventually lets the list branch below run.
    var headerHeight by remember { mutableIntStateOf(0) }
    var buttonsHeight by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Converts pixels to dp and adds a gap. For example, a 300 px header at density 2.0 gives
    // 150.dp + 18.dp = 168.dp.
    val productsTopSpacing = with(density) { headerHeight.toDp() } + 18.dp
    // Same conversion for the button column, with a 19.dp gap. For example, 80 px at density 2.0
    // gives 40.dp + 19.dp = 59.dp.
    val productsBottomSpacing = with(density) { buttonsHeight.toDp() } + 19.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The interop connection forwards nested scroll events from the lazy list to an enclosing
        // Android View, so a View-based sheet can react to list scrolling.
        val modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        // Box children overlap, so the zIndex values decide that the header and buttons draw on
        // top of the list rather than below it.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // Header stays above the list; its measured height offsets the list content
            Column(
                modifier = Modifier
                    .background(Color.White, shape = RectangleShape)
                    .align(Alignment.TopCenter)
                    .zIndex(2f)
                    .onGloballyPositioned { coordinates ->
                        headerHeight = coordinates.size.height
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info_treasure_gift_card),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 17.dp)
                        .size(40.dp),
                    colorFilter = ColorFilter.tint(TreasureIconColor)
                )
                Spacer(modifier = Modifier.height(12.dp))
                // A null title falls back to an empty string, so the text composable is still
                // placed in the header.
                Medium500Text(
                    text = title.orEmpty(),
                    color = BodyTextColor,
                    fontSize = 16.sp,
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(5.dp))
                Regular400Text(
                    text = informationText,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = BodyTextColor,
                    fontSize = 15.sp,
                    letterSpacing = 0.27.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            }
            // The list waits for both measured heights so its spacers are correct on first show.
            // If the product list is null or empty, the else branch stays in place permanently.
            if (!fastDeliveryChangesProducts.isNullOrEmpty() &&
                headerHeight != 0 &&
                buttonsHeight != 0
            ) {
                LazyColumn(
                    modifier = Modifier.zIndex(1f)
                ) {
                    item {
                        Spacer(modifier = Modifier.height(productsTopSpacing))
                    }
                    // The non-null assertion relies on the isNullOrEmpty check above. The item
                    // value is ignored, and the closure receives the whole list plus the row
                    // index, then is invoked on this item scope.
                    itemsIndexed(fastDeliveryChangesProducts!!) { index, _ ->
                        DeliveryChangeProductInformationSheetDeliveryChangeProductInformationSheetInvokeInlinedItemsIndexedDefaultClosure2x1x3x3(
                            isShowCheckoutCardPriceAndAttributesField,
                            fastDeliveryChangesProducts,
                            fastDeliveryChangesProducts
                        )(this, index)
                    }
                    item {
                        // Passes the bottom spacing as a raw float of dp units. For example, 59.dp
                        // becomes 59f.
                        DeliveryChangeProductInformationSheetDeliveryChangeProductInformationSheetClosure2x1x3x3(productsBottomSpacing.value)(this)
                    }
                }
            } else {
                // Reserves the combined spacing, for example 168.dp + 59.dp = 227.dp, so the Box
                // keeps roughly its final height before the list is composed or when there are no
                // products.
                Spacer(modifier = Modifier.height(productsTopSpacing + productsBottomSpacing))
            }
            // Buttons stay above the list; their measured height offsets the list end
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.White, shape = RectangleShape)
                    .zIndex(2f)
                    .onGloballyPositioned { coordinates ->
                        buttonsHeight = coordinates.size.height
                    }
            ) {
                // With an empty label, no button or top spacer is added, and the column holds only
                // the trailing spacer.
                if (firstButtonText.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(17.dp))
                    BeymenButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(49.dp),
                        text = firstButtonText,
                        textStyle = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                            letterSpacing = 1.4.sp
                        ),
                        enabled = true,
                        onClick = onFirstButtonClick
                    )
                }
                // Always present, so the measured button column height is positive even without a
                // button, which keeps the buttonsHeight != 0 check satisfiable.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
