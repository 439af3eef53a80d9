/*
 * Shows a checkout sheet about a delivery change: a header with an icon, a title and a message, a
 * scrolling list of affected items, and one or two action buttons. The header and the buttons sit
 * in a Box above the list and write their pixel heights into remembered state as they are laid
 * out. Those heights pad the top and bottom of the list. The list is composed only once both
 * heights are nonzero, so the first pass lays out the fixed parts and a later recomposition adds
 * the rows. When both lists are given and the delivery-change list is not empty, it is shown
 * instead of the cart list.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.Image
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
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.InfoIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/**
 * Both callbacks default to empty lambdas, so a sheet built without them still shows its buttons,
 * but a tap does nothing. isShowQuantity is only passed to cart rows.
 */
@Composable
fun DeliveryChangeInformationSheet(
    products: List<CartItemModel>?,
    fastDeliveryChangesProducts: List<CheckDeliveryChangesResponse>? = null,
    title: String? = null,
    informationText: String,
    isShowCheckoutCardPriceAndAttributesField: Boolean = false,
    isShowQuantity: Boolean = false,
    firstButtonText: String,
    secondButtonText: String? = null,
    imageBottomBadgeVisibility: Boolean = true,
    onFirstButtonClick: () -> Unit = {},
    onSecondButtonClick: () -> Unit = {},
) {
    // Both heights are in pixels and are written by onGloballyPositioned on the header and button
    // columns. A value of 0 means not measured yet and keeps the list out of composition. Each
    // write triggers a recomposition that recomputes the two spacings.
    var headerHeight by remember { mutableIntStateOf(0) }
    var buttonsHeight by remember { mutableIntStateOf(0) }


    // Converts the measured pixel heights to dp. For example, a 300 px header at density 2.0 gives
    // 150.dp, so the top spacing becomes 168.dp.
    val density = LocalDensity.current

    // The list scrolls beneath the pinned header and buttons, so it is padded by their measured heights.
    val productsTopSpacing = with(density) { headerHeight.toDp() } + 18.dp
    // The extra 8.dp leaves a gap between the last row and the buttons. While buttonsHeight is
    // still 0, this spacing is just 8.dp.
    val productsBottomSpacing = with(density) { buttonsHeight.toDp() } + 8.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The interop connection lets the list's scrolling take part in nested scrolling with a
        // View-based parent that supports it.
        Box(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            // Header pinned to the top. Its white background and higher zIndex cover rows scrolled
            // beneath it, and each layout pass copies its height into headerHeight.
            Column(
                modifier = Modifier
                    .background(
                        color = Color.White,
                        shape = RectangleShape
                    )
                    .align(Alignment.TopCenter)
                    .zIndex(2f)
                    .onGloballyPositioned { coordinates ->
                        headerHeight = coordinates.size.height
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_info_treasure_gift_card),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .size(35.dp),
                    colorFilter = ColorFilter.tint(InfoIconColor)
                )
                Spacer(
                    modifier = Modifier.height(12.dp)
                )
                // A null title still renders an empty text, so the 12.dp and 5.dp spacers around
                // it stay in place.
                Medium500Text(
                    text = title ?: "",
                    color = PrimaryTextColor,
                    fontSize = 16.sp,
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(
                    modifier = Modifier.height(5.dp)
                )
                Regular400Text(
                    text = informationText,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = PrimaryTextColor,
                    fontSize = 14.sp,
                    letterSpacing = 0.sp,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Center
                )

            }
            // Branch order picks the data source: a non-empty delivery-change list wins even when
            // products is also non-empty, and the cart list is used only otherwise. Both list
            // branches also wait until both heights are known.
            if (!fastDeliveryChangesProducts.isNullOrEmpty() && headerHeight != 0 && buttonsHeight != 0) {
                LazyColumn(
                    modifier = Modifier
                        .zIndex(1f)
                ) {
                    item {
                        // Leading spacer so that, at rest, the first row starts just below the
                        // header instead of under it.
                        Spacer(modifier = Modifier.height(productsTopSpacing))
                    }
                    // Each row is built from the whole list, the display flags and the row index,
                    // with this item scope as receiver. The list is passed as two of the
                    // arguments.
                    itemsIndexed(fastDeliveryChangesProducts) { index, _ ->
                        DeliveryChangeInformationSheetDeliveryChangeInformationSheetInvokeInlinedItemsIndexedDefaultClosure3x1x3x3(
                            fastDeliveryChangesProducts,
                            isShowCheckoutCardPriceAndAttributesField,
                            imageBottomBadgeVisibility,
                            fastDeliveryChangesProducts
                        )(this, index)
                    }
                    item {
                        Spacer(modifier = Modifier.height(productsBottomSpacing))
                    }
                }
            } else if (!products.isNullOrEmpty() && headerHeight != 0 && buttonsHeight != 0) {
                LazyColumn(
                    modifier = Modifier
                        .zIndex(1f)
                ) {
                    item {
                        Spacer(modifier = Modifier.height(productsTopSpacing))
                    }
                    itemsIndexed(products) { index, _ ->
                        DeliveryChangeInformationSheetDeliveryChangeInformationSheetInvokeInlinedItemsIndexedDefaultClosure3x1x4x3(
                            products,
                            isShowQuantity,
                            isShowCheckoutCardPriceAndAttributesField,
                            imageBottomBadgeVisibility,
                            products
                        )(this, index)
                    }
                    item {
                        Spacer(modifier = Modifier.height(productsBottomSpacing))
                    }
                }
            } else {
                // Used before both heights are known or when there is nothing to list. With both
                // heights at 0 it is 26.dp tall. Once measured, it spans header plus buttons plus
                // 26.dp, which keeps the Box tall enough that the two pinned columns do not
                // overlap.
                Spacer(modifier = Modifier.height(productsTopSpacing + productsBottomSpacing))
            }
            // Buttons pinned to the bottom and drawn above the list like the header. Its measured
            // height feeds buttonsHeight.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(
                        color = Color.White,
                        shape = RectangleShape
                    )
                    .zIndex(2f)
                    .onGloballyPositioned { coordinates ->
                        buttonsHeight = coordinates.size.height
                    }
            ) {
                // An empty first text hides the primary button, but the 17.dp spacer below it
                // still renders.
                if (firstButtonText.isNotEmpty()) {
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
                        onClick = onFirstButtonClick,
                    )
                }
                Spacer(
                    modifier = Modifier.height(17.dp)
                )
                // The bordered second button appears only when its text is neither null nor empty.
                if (secondButtonText != null) {
                    if (secondButtonText.isNotEmpty()) {
                        BorderedBeymenButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(49.dp),
                            text = secondButtonText,
                            textStyle = TextStyle(
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                                letterSpacing = 1.4.sp
                            ),
                            enabled = true,
                            onClick = onSecondButtonClick
                        )
                    }
                }
                // Bottom padding inside the white area. It counts toward buttonsHeight and so
                // toward the list's bottom spacing.
                Spacer(
                    modifier = Modifier.height(12.dp)
                )
            }
        }
    }
}
