/*
 * Shows a read-only list of cart items under a titled header that has a back arrow. `Content`
 * supplies the header and background, and a `Scaffold` pins a full-width "turn back" button to the
 * bottom. A `LazyColumn` fills the remaining space with the info text, one row per cart item, and
 * a closing spacer. The header arrow and the bottom button both call the same `onBackClick`. The
 * screen keeps no state of its own, so the caller decides which items appear and what going back
 * does.
 */
package com.telnedex.beymen.v2.presentation.installmentOption

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.v2.presentation.installmentOption.components.InstallmentProductCartItem
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.borderColor
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

/**
 * Stateless composable: it redraws whenever the caller passes a new list or new text, and it never
 * changes the list itself.
 */
@Composable
fun NonInstallmentOptionProductsScreen(
    cartItemModelList: List<CartItemModel>,
    infoDescription: String,
    onBackClick: () -> Unit,
) {
    val productPropertiesManager = PriceTypeAndPropertiesManager()
    Content(
        title = stringResource(id = R.string.non_installment_option_title),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { onBackClick() },
        backgroundColor = backgroundColor,
        content = {
            Scaffold(
                bottomBar = {
                    // Full-width "turn back" button pinned to the bottom of the screen
                    BeymenButton(
                        modifier = Modifier
                            .background(color = Color.White, shape = RectangleShape)
                            .border(width = 1.dp, color = borderColor, shape = RectangleShape)
                            .padding(16.dp)
                            .fillMaxWidth(1f)
                            .height(48.dp),
                        text = stringResource(id = R.string.turn_back),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontFamily = FontFamily(
                                Font(R.font.ttnorms_demibold)
                            ),
                            letterSpacing = 1.sp,
                            lineHeight = 19.sp
                        ),
                        onClick = { onBackClick() }
                    )
                },
                backgroundColor = backgroundColor
            ) { paddingValues ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(paddingValues)
                ) {
                    // The info text is the first lazy item rather than a fixed header, so it
                    // scrolls away together with the products.
                    item {
                        InfoDescription(text = infoDescription)
                    }
                    // Each cart item becomes one row, and its attributes and price type are
                    // converted during composition for that row. Rows are given no key, so they
                    // are tracked by position. With an empty list, only the info text and the
                    // bottom spacer are shown.
                    items(cartItemModelList) { cartItem ->
                        InstallmentProductCartItem(
                            productId = cartItem.productID,
                            productImage = cartItem.cartItemPictureUrl,
                            brandName = cartItem.brandName,
                            displayName = cartItem.displayName,
                            attributes = cartItem.toEditedAttributeModel(),
                            quantity = cartItem.quantity,
                            priceType = PriceTypeAndPropertiesManager.fromProductModel(
                                cartItem.toProductPriceTypeAndPropertiesModel()
                            )
                        )
                        // A divider follows every row, the last one included, so the list always
                        // ends with a divider above the spacer.
                        Divider()
                    }
                    // The scaffold's padding already keeps the list clear of the bottom button.
                    // This spacer adds a further 16 dp of space below the final divider.
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    )
}
