/*
 * Renders the action strip under a basket product card. It shows an optional gift-wrap checkbox on
 * the left and a favourite/delete group on the right. BasketProductCardActions decides whether the
 * checkbox appears and passes the caller's callbacks down to both halves. Every basket change
 * therefore goes back through onUpdateQuantityAndGift or onRemoveBasketItem. Nothing here holds
 * basket state of its own.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.LabeledCheckbox
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorRed
import com.telnedex.beymen.v2.presentation.ui.theme.ColorTextBlue

/**
 * Ids, quantity and price arrive nullable and reach the children unchanged; only the favourite
 * call substitutes fallbacks.
 */
@Composable
fun BasketProductCardActions(productId: String?, variantId: String?, quantity: String?,
                             isGift: Boolean, isGiftWrapAvailable: Boolean?, addedPrice: Int?,
                             onUpdateQuantityAndGift: (String?, String?, Boolean) -> Unit,
                             onRemoveBasketItem: (String?, String?, Boolean) -> Unit,
                             productDetail: ProductDetailResponseModel?) {
    Row(
        modifier = Modifier
            .drawBehind {
                drawRect(color = Color.White)
            }
            .offset(x = (-1).dp)
            .padding(start = 18.dp, top = 3.dp, end = 18.dp)
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A null or false flag shows no checkbox, leaving the favourite/delete group as the only
        // weighted child so it fills the row; with both present each takes half the width.
        isGiftWrapAvailable?.let {
            if (it) {
                GiftAction(
                    modifier = Modifier.weight(1f, true),
                    variantId = variantId,
                    quantity = quantity,
                    isGift = isGift,
                    productDetail = productDetail,
                    onUpdateQuantityAndGift = onUpdateQuantityAndGift
                )
            }
        }

        FavouriteAndRemoveActions(
            modifier = Modifier
                .weight(1f, true)
                .offset(x = (-1).dp, y = 0.dp),
            productId = productId,
            variantId = variantId,
            addedPrice = addedPrice,
            onRemoveBasketItem = onRemoveBasketItem,
            productDetail = productDetail
        )
    }
}

/**
 * Both links sit in the right half, pushed to its end with 14dp spacing and a 17dp divider between
 * them.
 */
@Composable
private fun FavouriteAndRemoveActions(modifier: Modifier = Modifier, productId: String?,
                                      variantId: String?, addedPrice: Int?,
                                      onRemoveBasketItem: (String?, String?, Boolean) -> Unit,
                                      productDetail: ProductDetailResponseModel?) {
    val context = LocalContext.current
    val view = LocalView.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.End)
    ) {
        Text(
            text = stringResource(id = R.string.text_btn_add_favorites), modifier = Modifier.clickable {
                // The listener gets the context, view, product detail, price, both ids and the
                // remove callback, while the manager itself receives a null price as 1 and null
                // ids as empty strings.
                FavoriteManager.instance.addFavorite(
                    productId.orEmpty(), variantId.orEmpty(), addedPrice ?: 1,
                    ProductFavoriteListener(
                        context = context, view = view, product = productDetail,
                        price = addedPrice, productCode = variantId, itemId = productId,
                        onRemoveBasketItem = onRemoveBasketItem
                    )
                )
            }, fontSize = 14.sp, color = ColorTextBlue, letterSpacing = 0.1.sp
        )
        Divider(modifier = Modifier.height(17.dp))
        // The whole icon-plus-label row is the tap target; deleting passes the variant id, the
        // literal "cart" and false, and productId plays no part here.
        Row(modifier = Modifier
            .offset(x = (-1).dp, y = 0.dp)
            .clickable { onRemoveBasketItem(variantId, "cart", false) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            // An empty content description leaves the icon without its own accessibility label
            // beside the red text label.
            Icon(
                painter = painterResource(id = R.drawable.ic_redtrash),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = ColorRed
            )
            Text(
                text = stringResource(id = R.string.delete_text),
                color = ColorRed, fontSize = 14.sp, letterSpacing = 0.1.sp
            )
        }
    }
}

/**
 * Left-hand gift-wrap option, composed only when the line allows gift wrapping.
 */
@Composable
private fun GiftAction(modifier: Modifier = Modifier, variantId: String?, quantity: String?,
                       isGift: Boolean, productDetail: ProductDetailResponseModel?,
                       onUpdateQuantityAndGift: (String?, String?, Boolean) -> Unit) {
    // Re-created whenever the caller passes a different isGift value
    val checked by remember(isGift) { mutableStateOf(isGift) }

    // Tapping never flips the box locally, since checked is never reassigned; it only reports the
    // requested state with the variant id and quantity, and the box changes once the caller
    // recomposes with a new isGift.
    LabeledCheckbox(
        modifier = modifier,
        checked = checked,
        text = stringResource(R.string.basket_item_requires_gift_wrap),
        onCheckedChange = { _checked ->
            onUpdateQuantityAndGift(variantId, quantity, _checked)
        }
    )
}
