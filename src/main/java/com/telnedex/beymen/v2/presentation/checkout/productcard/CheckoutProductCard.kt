/*
 * Renders a flat checkout product card: a white row with the product image field on the left and
 * the price-and-attributes field on the right, an optional delivery date line below it and an
 * optional gift badge at the bottom. Three entry points share this layout. The plain card only
 * displays data. The two CheckoutProductSelectableCard overloads add a checkbox and make the card
 * clickable, wiring the click to onCheckedChange and onCheckValue. No checked state is remembered
 * here: callers pass the current value in onCheckValue and must recompose with the new value for
 * the checkbox to change.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.TopDeliveryInformation
import com.telnedex.beymen.model.TwentyFourHoursCargoInformation
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.CheckoutCardImageField
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.CheckoutCardPriceAndAttributesField
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.DeliveryDateField
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.GiftBadge
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * Display-only card with no checkbox or click handling. topDeliveryInformation and isFast are
 * forwarded only to the image field, and productBadgeName only to the price field.
 */
@Composable
fun CheckoutProductCard(
    modifier: Modifier = Modifier,
    productId: String?,
    productImage: String?,
    brandName: String?,
    displayName: String?,
    attributes: ArrayList<AttributeModel>?,
    quantity: String?,
    priceType: PriceType,
    isGift: Boolean?,
    deliveryDate: String?,
    variantStockNotEnoughText: String?,
    topDeliveryInformation: TopDeliveryInformation? = null,
    twentyFourCargoInformation: TwentyFourHoursCargoInformation?,
    imageBottomBadgeVisibility: Boolean,
    isFast: Boolean? = false,
    productBadgeName: String? = null
) {

    // RectangleShape with zero elevation gives a flat card with square corners and no shadow.
    Card(
        shape = RectangleShape,
        elevation = 0.dp
    ) {
        // The -1dp offset moves the drawn column one dp to the left without changing the space it
        // takes in its parent.
        Column(
            modifier = modifier.offset(x = (-1).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // drawBehind paints a white rectangle over the row's full bounds before its children
            // draw, so the row has a white background whatever the card colour is.
            Row(
                modifier = Modifier.drawBehind { drawRect(color = Color.White) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weights split the width left after the 10dp spacer in the ratio 0.27 to 0.7.
                // With 300dp left, the image gets about 83.5dp (300 × 0.27 / 0.97) and the price
                // field about 216.5dp.
                CheckoutCardImageField(
                    modifier = Modifier.weight(0.27f),
                    productId = productId,
                    productImage = productImage,
                    twentyFourCargoInformation = twentyFourCargoInformation,
                    topDeliveryInformation = topDeliveryInformation,
                    variantStockNotEnoughText = variantStockNotEnoughText,
                    quantity = quantity,
                    imageBottomBadgeVisibility = imageBottomBadgeVisibility,
                    isFast = isFast
                )
                Spacer(modifier = Modifier.size(10.dp))
                CheckoutCardPriceAndAttributesField(
                    Modifier.weight(0.7f),
                    brandName = brandName,
                    displayName = displayName,
                    quantity = quantity,
                    priceType = priceType,
                    attributes = attributes,
                    productBadgeName = productBadgeName
                )
            }

            // The delivery date line appears only when deliveryDate is non-null; an empty string
            // still renders the field.
            deliveryDate?.let {
                DeliveryDateField(
                    deliveryShippingTime = deliveryDate,
                )
            }
            // Comparing to true treats a null isGift the same as false, so the badge and its 8dp
            // gap above are both skipped.
            if (isGift == true) {
                Spacer(modifier = Modifier.height(8.dp))
                GiftBadge()
            }
        }
    }
}

/**
 * Selectable variant with an edit mode. Because isOutOfStock has no default, a call that omits it
 * resolves to the other CheckoutProductSelectableCard overload. Here the caller's modifier and the
 * click handler both go on the inner column, so the click area follows that modifier.
 */
@Composable
fun CheckoutProductSelectableCard(
    modifier: Modifier = Modifier,
    productId: String?,
    productImage: String?,
    brandName: String?,
    displayName: String?,
    attributes: ArrayList<AttributeModel>?,
    quantity: String?,
    priceType: PriceType,
    isGift: Boolean?,
    deliveryDate: String?,
    variantStockNotEnoughText: String?,
    twentyFourCargoInformation: TwentyFourHoursCargoInformation?,
    isOutOfStock: Boolean?,
    availableStock: Int? = 0,
    newDiscountRateText: String = "",
    isEditFavorite: Boolean = false,
    imageBottomBadgeVisibility: Boolean,
    onCheckValue: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
) {

    Card(
        shape = RectangleShape,
        elevation = 0.dp
    ) {
        // The click handler is built inline from onCheckedChange and onCheckValue, so each
        // composition pass gets a handler holding the checked value passed in for that pass.
        Column(
            modifier = modifier
                .offset(x = (-1).dp)
                .clickable(
                    onClick = CheckoutProductCardCheckoutProductSelectableCardClosure4x1x1(
                        onCheckedChange,
                        onCheckValue
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 4dp top gap comes before either layout path.
            Spacer(modifier = Modifier.height(4.dp))
            if (isEditFavorite) {
                // The density and the 50 and 12 percentage values are passed into the measure
                // policy along with the product fields. availableStock and newDiscountRateText
                // reach only this edit-mode path; the row below never uses them.
                val density = LocalDensity.current
                val widthPercentage = 50f
                val heightPercentage = 12f
                // In edit mode the card content is laid out by a custom subcompose measure policy
                SubcomposeLayout(
                    modifier = Modifier.drawBehind { drawRect(color = Color.White) },
                    measurePolicy = CheckoutProductCardCheckoutProductSelectableCardClosure4x2x2(
                        density,
                        widthPercentage,
                        heightPercentage,
                        brandName,
                        displayName,
                        attributes,
                        priceType,
                        availableStock,
                        newDiscountRateText,
                        onCheckValue,
                        onCheckedChange,
                        productId,
                        productImage,
                        twentyFourCargoInformation,
                        variantStockNotEnoughText,
                        quantity,
                        isOutOfStock,
                        imageBottomBadgeVisibility
                    )
                )
            } else {
                // The non-edit layout places the checkbox, a 16dp gap, and then the image and
                // price fields side by side. The content is centred vertically rather than
                // top-aligned as in the plain card.
                Row(
                    modifier = Modifier.drawBehind { drawRect(color = Color.White) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CheckBox(
                        checked = onCheckValue,
                        onCheckedChange = onCheckedChange,
                        modifier = Modifier
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    // Unlike the plain card, isOutOfStock goes to the image field here, while
                    // topDeliveryInformation and isFast are left at the image field's defaults.
                    CheckoutCardImageField(
                        modifier = Modifier.weight(0.27f),
                        productId = productId,
                        productImage = productImage,
                        twentyFourCargoInformation = twentyFourCargoInformation,
                        variantStockNotEnoughText = variantStockNotEnoughText,
                        quantity = quantity,
                        isOutOfStock = isOutOfStock,
                        imageBottomBadgeVisibility = imageBottomBadgeVisibility
                    )
                    Spacer(modifier = Modifier.size(10.dp))
                    // With weights 0.27 and 0.74, the leftover width is split about 26.7% to
                    // 73.3%. With 300dp left after the checkbox and both spacers, the image gets
                    // roughly 80.2dp and the price field 219.8dp.
                    CheckoutCardPriceAndAttributesField(
                        Modifier.weight(0.74f),
                        brandName = brandName,
                        displayName = displayName,
                        quantity = quantity,
                        priceType = priceType,
                        attributes = attributes
                    )
                }
            }
            // The delivery date line is shown in both edit and non-edit modes, and only when
            // deliveryDate is non-null.
            deliveryDate?.let {
                DeliveryDateField(
                    deliveryShippingTime = deliveryDate,
                )
            }
            // The gift badge uses a 10dp gap here, against 8dp in the plain card.
            if (isGift == true) {
                Spacer(modifier = Modifier.height(10.dp))
                GiftBadge()
            }
        }
    }
}

/**
 * Selectable variant whose checkbox can be hidden. The caller's modifier goes to the column, while
 * the click handler sits on the Card itself, so the tap area is the whole card.
 */
@Composable
fun CheckoutProductSelectableCard(
    modifier: Modifier = Modifier,
    productId: String?,
    productImage: String?,
    brandName: String?,
    displayName: String?,
    attributes: ArrayList<AttributeModel>?,
    quantity: String?,
    priceType: PriceType,
    isGift: Boolean?,
    deliveryDate: String?,
    variantStockNotEnoughText: String?,
    twentyFourCargoInformation: TwentyFourHoursCargoInformation?,
    imageBottomBadgeVisibility: Boolean,
    checkboxVisibility: Boolean = true,
    onCheckValue: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    Card(
        modifier = Modifier.clickable {
            // A tap sends the negation of onCheckValue, for example false when the card is shown
            // checked. The card does not flip its own state; it changes only when the caller
            // recomposes with the new value.
            if (onCheckedChange != null) {
                onCheckedChange(!onCheckValue)
            } else {
                // With no callback, a tap only writes a debug log entry and nothing else changes.
                Log.d("CheckBox Failed", "CheckBox not working correctly")
            }

        },
        shape = RectangleShape,
        elevation = 0.dp
    ) {
        Column(
            modifier = modifier.offset(x = (-1).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.drawBehind { drawRect(color = Color.White) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Hiding the checkbox removes only the box; the 16dp spacer stays. The card-level
                // click still calls onCheckedChange, so selection can still be toggled by tapping
                // the card.
                if (checkboxVisibility)
                    CheckBox(
                        checked = onCheckValue,
                        onCheckedChange = onCheckedChange,
                        modifier = Modifier
                    )

                Spacer(modifier = Modifier.size(16.dp))
                CheckoutCardImageField(
                    modifier = Modifier.weight(0.27f),
                    productId = productId,
                    productImage = productImage,
                    twentyFourCargoInformation = twentyFourCargoInformation,
                    variantStockNotEnoughText = variantStockNotEnoughText,
                    quantity = quantity,
                    imageBottomBadgeVisibility = imageBottomBadgeVisibility
                )
                Spacer(modifier = Modifier.size(10.dp))
                // This uses the same 0.27 to 0.74 split as the edit-capable overload, but
                // isOutOfStock is not passed to the image field here.
                CheckoutCardPriceAndAttributesField(
                    Modifier.weight(0.74f),
                    brandName = brandName,
                    displayName = displayName,
                    quantity = quantity,
                    priceType = priceType,
                    attributes = attributes
                )
            }
            deliveryDate?.let {
                DeliveryDateField(
                    deliveryShippingTime = deliveryDate,
                )
            }
            // A null isGift counts as not a gift, so no badge or gap is added.
            if (isGift == true) {
                Spacer(modifier = Modifier.height(10.dp))
                GiftBadge()
            }
        }
    }
}
