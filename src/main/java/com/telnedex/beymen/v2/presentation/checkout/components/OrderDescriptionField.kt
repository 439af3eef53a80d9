/*
 * Shows an animated checkout card offering to deliver all Beymen products together, made of a
 * checkbox, a note below it and a divider. Whether the card shows is derived from the product
 * count, the delivery type, the gift-packet choice and a caller flag. The checkbox is controlled,
 * so the caller must store each reported toggle and pass it back as isBeymenProductsGetTogether.
 */
package com.telnedex.beymen.v2.presentation.checkout.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.LabeledCheckbox
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

@Composable
fun OrderDescriptionField(
    ordersDescription: String?,
    packetType: PacketType? = null,
    checkoutProductsProperties: CheckoutProductsProperties,
    allBeymenProductsType: CheckOutAllBeymenProductsType = CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY,
    isBeymenProductsGetTogether: Boolean,
    beymenProductsGetTogetherVisibility: Boolean,
    onChangeBeymenProductsGetTogether: (Boolean) -> Unit = {},
) {
    LocalContext.current
    // The card shows only when there is more than one Beymen product, the caller allows it, and
    // the delivery type is neither FAST_DELIVERY nor QUICK_DELIVERY. It is also hidden when all
    // products are gift packages and the packet type is Together. A null count makes let yield
    // null, which fails == true and hides the card. Example: count 3, flag true,
    // DIFFERENT_DELIVERY, all gift packages true and PacketType.Together gives false, while
    // Separately gives true.
    val orderDescriptionVisibility = checkoutProductsProperties.allBeymenProductsCount?.let {
        it > 1 && beymenProductsGetTogetherVisibility && allBeymenProductsType !in listOf(
            CheckOutAllBeymenProductsType.FAST_DELIVERY,
            CheckOutAllBeymenProductsType.QUICK_DELIVERY
        )
    } == true && (checkoutProductsProperties.isAllBeymenProductsGiftPackages != true || packetType !is PacketType.Together)
    AnimatedVisibility(orderDescriptionVisibility) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 16.dp)
            ) {
                // The checked state is passed in rather than held here, so a tap changes the box
                // only after the caller updates its state.
                LabeledCheckbox(
                    text = stringResource(R.string.beymen_products_get_together),
                    fontSize = 15,
                    checkBoxSize = 22,
                    onCheckedChange = { onChangeBeymenProductsGetTogether(it) },
                    checked = isBeymenProductsGetTogether
                )
                Spacer(modifier = Modifier.height(8.dp))
                Normal450Text(
                    text = stringResource(id = R.string.order_delivered_with_last_product),
                    color = textColor,
                    fontSize = 14.sp,
                    letterSpacing = 0.1.em,
                    lineHeight = 19.sp
                )
            }
            // The divider sits outside the padded white column, so it spans below the card.
            Divider()
        }
    }

}
