/*
 * Renders one product row of a checkout card for a delivery change, with an image field on the
 * left and a text side on the right. Everything comes in through parameters and no state is kept.
 * The Boolean flag picks the right side: either the shared price-and-attributes field, which also
 * needs a non-null priceType, or a local column. That column stacks brand, name, an
 * attribute-and-quantity line and an optional stock warning. The same quantity and warning strings
 * go to the image field as well as to the chosen text side.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.TopDeliveryInformation
import com.telnedex.beymen.model.TwentyFourHoursCargoInformation
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.buildAttributeText
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.CheckoutCardImageField
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.CheckoutCardPriceAndAttributesField
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.AttributeTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.WarningTextColor
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import java.util.ArrayList

/**
 * Nullable brand and name strings are drawn as empty text through orEmpty, so a null never hides a
 * line. The default for the flag selects the local column unless a caller opts in.
 */
@Composable
fun DeliveryChangeProductCard(
    modifier: Modifier = Modifier,
    productId: String?,
    productImage: String?,
    brandName: String?,
    displayName: String?,
    isShowCheckoutCardPriceAndAttributesField: Boolean = false,
    attributes: ArrayList<AttributeModel>?,
    quantity: String?,
    topDeliveryInformation: TopDeliveryInformation? = null,
    priceType: PriceType? = null,
    variantStockNotEnoughText: String?,
    twentyFourCargoInformation: TwentyFourHoursCargoInformation?,
    imageBottomBadgeVisibility:Boolean
) {
    // The caller's modifier is applied to the inner Column, not to the Card, so padding or sizing
    // passed in acts inside the rectangular card.
    Card(
        shape = RectangleShape,
        content = {
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // An 8dp gap sits above the row and is kept in both branches.
                Spacer(modifier = Modifier.size(8.dp))
                // Painting a white rectangle behind the row gives the image and text area a white
                // background whatever colour the Card surface uses.
                Row(
                    Modifier.drawBehind {
                        drawRect(
                            color = Color.White,
                        )
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The image side and the text side split the width left after the 9dp spacer
                    // by their weights, 0.22 against 0.8. For example, with 306dp left the image
                    // gets 306 × 0.22 / 1.02 = 66dp and the text side 240dp. size(100.dp) is
                    // applied after the weight, within the width it sets.
                    CheckoutCardImageField(
                        modifier = Modifier
                            .weight(0.22f, true)
                            .size(100.dp),
                        productId = productId,
                        productImage = productImage,
                        topDeliveryInformation = topDeliveryInformation,
                        twentyFourCargoInformation = twentyFourCargoInformation,
                        variantStockNotEnoughText = variantStockNotEnoughText,
                        quantity = quantity,
                        imageBottomBadgeVisibility = imageBottomBadgeVisibility
                    )
                    Spacer(modifier = Modifier.width(9.dp))
                    // When the flag is set but priceType is null, the let block does not run, so
                    // only the image and spacer appear in the row.
                    if (isShowCheckoutCardPriceAndAttributesField) {
                        priceType?.let {
                            CheckoutCardPriceAndAttributesField(
                                modifier = Modifier.weight(0.8f, true),
                                priceType = priceType,
                                brandName = brandName,
                                displayName = displayName,
                                attributes = attributes,
                                quantity = quantity,
                                variantStockNotEnoughText = variantStockNotEnoughText
                            )
                        }
                    }
                    else {
                        // The fallback column takes the same 0.8 weight as the price field, so
                        // both branches keep the same proportions.
                        Column(
                            modifier = Modifier.weight(0.8f, true),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            // offset moves the brand text down 1dp when drawn without changing the
                            // space it takes, so the spacing below stays measured from the
                            // unshifted position.
                            Medium500Text(
                                text = brandName.orEmpty(),
                                modifier = Modifier.offset(y = 1.dp),
                                style = TextStyle(
                                    color = PrimaryTextColor,
                                    fontSize = 14.sp,
                                    letterSpacing = 0.2.em,
                                    lineHeight = 16.sp
                                )
                            )
                            Spacer(modifier = Modifier.size(4.dp))
                            Regular400Text(
                                text = displayName.orEmpty(),
                                style = TextStyle(
                                    color = SecondaryTextColor,
                                    fontSize = 13.sp,
                                    letterSpacing = 0.2.em,
                                    lineHeight = 16.sp
                                )
                            )

                            // The quantity label sits inside this block, so an empty or null
                            // attribute list hides the quantity as well as the attributes.
                            // isNullOrEmpty also lets the loop below treat attributes as non-null.
                            if (!attributes.isNullOrEmpty()) {
                                Spacer(modifier = Modifier.size(10.dp))
                                // Items sit 17dp apart on one line, and the row is nudged 1dp left
                                // to line up with the texts above.
                                Row(
                                    modifier = Modifier.offset(x = (-1).dp),
                                    horizontalArrangement = Arrangement.spacedBy(17.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    for (attribute in attributes) {
                                        // Each attribute becomes a "name :" title followed by its
                                        // valueText, styled by buildAttributeText.
                                        Text(
                                            buildAttributeText(
                                                fontSize = 13.sp,
                                                color = AttributeTextColor,
                                                title = "${attribute.displayName} :",
                                                value = attribute.valueText
                                            ),
                                            letterSpacing = 0.sp,
                                            lineHeight = 16.sp
                                        )
                                    }
                                    // Quantity is added last with a fixed "Adet :" title, and the
                                    // nullable quantity string is passed on as it is.
                                    Text(
                                        buildAttributeText(
                                            fontSize = 13.sp,
                                            color = AttributeTextColor,
                                            title = "Adet :",
                                            value = quantity
                                        ),
                                        letterSpacing = 0.sp,
                                        lineHeight = 16.sp
                                    )
                                }
                            }
                            // The 6dp and 4dp spacers stay whether or not the warning shows, so
                            // the column always ends with at least a 10dp gap below the
                            // attributes.
                            Spacer(modifier = Modifier.size(6.dp))
                            // A null, empty or whitespace-only warning text is skipped; once this
                            // check passes, the text is known to be non-null for Normal450Text.
                            if (!variantStockNotEnoughText.isNullOrBlank()) {
                                Normal450Text(
                                    color = WarningTextColor,
                                    text = variantStockNotEnoughText,
                                    fontSize = 13.sp
                                )
                            }
                            Spacer(modifier = Modifier.size(4.dp))
                        }
                    }
                }
            }
        },
    )
}
