/*
 * Renders the text column of a product card in two variants, one for checkout cards and one for
 * editing a favourite. Both variants stack the brand, the display name and the attributes in the
 * same way, choose fonts through createFontFamily keyed on the brand name, and switch colours when
 * the brand matches "Chanel" ignoring case. The checkout variant adds a badge, a quantity line and
 * BasketProductCardPriceField. The favourite variant instead sizes its spacing by available stock
 * and passes the stock and discount text to renderPriceField. Neither function holds state, so the
 * output depends only on the arguments.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.buildAttributeText
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.BasketProductCardPriceField
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.renderPriceField
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BadgeBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.BadgeTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.BrandNameTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.AttributeTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.DisplayNameTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.HighlightTextColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * Checkout variant: a null quantity drops the quantity line, and a null or blank badge or stock
 * warning drops that row together with its spacer.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CheckoutCardPriceAndAttributesField(
    modifier: Modifier = Modifier,
    brandName: String?,
    displayName: String?,
    attributes: ArrayList<AttributeModel>?,
    priceType: PriceType,
    quantity: String?,
    variantStockNotEnoughText: String? = null,
    productBadgeName: String? = null,
) {
    Column(modifier = modifier,) {

        // The spacer sits inside this branch, so a missing badge leaves no 4dp gap above the
        // brand.
        if (!productBadgeName.isNullOrBlank()) {
            Normal450Text(
                text = productBadgeName,
                modifier = Modifier
                    .background(
                        BadgeBackgroundColor,
                        RoundedCornerShape(2.dp)
                    )
                    .padding(4.dp),
                color = BadgeTextColor,
                fontSize = 8.sp,
                lineHeight = 10.sp
            )
            Spacer(modifier = Modifier.size(4.dp))
        }
        // A null brand is passed as an empty string. The 1dp offset only moves the drawn text down
        // and does not change the column's layout.
        Medium500Text(
            modifier = Modifier.offset(y = 1.dp),
            text = brandName ?: "",
            fontFamily = createFontFamily(
                600,
                brandName ?: "",
                700
            ),
            style = TextStyle(
                color = BrandNameTextColor,
                fontSize = 14.sp,
                letterSpacing = 0.2.sp,
                lineHeight = 16.sp
            )
        )
        Spacer(modifier = Modifier.size(4.dp))
        // The nullable String.equals overload returns false for a null brand, so a missing brand
        // falls back to DisplayNameTextColor.
        Regular400Text(
            text = displayName ?: "",
            fontFamily = createFontFamily(
                400,
                brandName ?: "",
                400
            ),
            style = TextStyle(
                // Chanel products use their own text and price colors
                color = if (brandName.equals("Chanel", true)) AttributeTextColor else DisplayNameTextColor,
                fontSize = 13.sp,
                letterSpacing = 0.2.sp,
                lineHeight = 16.sp
            )
        )
        // This check keeps the 10dp spacer from appearing when there are no attributes to show.
        if (!attributes.isNullOrEmpty()) {
            Spacer(modifier = Modifier.size(10.dp))
            // FlowRow wraps attributes onto further lines when they run out of width, with 17dp
            // between items and 4dp between lines. The -1dp offset nudges the whole block left
            // without affecting layout.
            FlowRow(
                modifier = Modifier.offset(x = (-1).dp),
                horizontalArrangement = Arrangement.spacedBy(17.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                attributes?.forEach {
                    // The separator is appended here, so for displayName "Size" and valueText "M"
                    // the title passed on is "Size :" and the value is "M".
                    val attributeTextName = "${it.displayName} :"
                    val attributeTextValue = it.valueText
                    Text(
                        buildAttributeText(
                            title = attributeTextName,
                            value = attributeTextValue,
                            fontSize = 13.sp,
                            color = AttributeTextColor
                        ),
                        letterSpacing = 0.sp,
                        lineHeight = 16.sp
                    )
                }
            }
        }
        Spacer(modifier = Modifier.size(4.dp))
        // Only null hides this line. An empty string still renders the "Adet :" title with an
        // empty value.
        quantity?.let {
            Text(
                buildAttributeText(
                    title = "Adet :",
                    value = it,
                    fontSize = 13.sp,
                    color = AttributeTextColor
                ),
                letterSpacing = 0.sp,
                lineHeight = 16.sp
            )
        }
        // The 2dp spacer lives inside the branch, so without a warning the price follows the
        // quantity with no extra gap.
        if (!variantStockNotEnoughText.isNullOrBlank()) {
            Spacer(modifier = Modifier.size(2.dp))
            Normal450Text(
                text = variantStockNotEnoughText,
                color = HighlightTextColor,
                fontSize = 12.sp,
                lineHeight = 13.sp)
        }
        // The colour goes through toArgb, which gives a signed Int, and then toLong, which keeps
        // the sign. Color.Black therefore arrives as -16777216 rather than 4278190080.
        BasketProductCardPriceField(priceType, brandName, (if (brandName.equals("Chanel", true)) Color.Black else HighlightTextColor).toArgb().toLong(), false)
        Spacer(modifier = Modifier.size(4.dp))
    }

}
/**
 * Favourite edit variant: it has no badge or quantity line. availableStock defaults to 0 and
 * newDiscountRateText defaults to "", and both are passed on to renderPriceField.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FavoriteEditCardPriceAndAttributesField(
    modifier: Modifier = Modifier,
    brandName: String?,
    displayName: String?,
    attributes: ArrayList<AttributeModel>?,
    priceType: PriceType,
    availableStock: Int? = 0,
    newDiscountRateText: String? = "",
    variantStockNotEnoughText: String? = null,
) {
    Column(modifier = modifier) {
        Medium500Text(
            text = brandName ?: "",
            fontFamily = createFontFamily(
                600,
                brandName ?: "",
                700
            ),
            style = TextStyle(
                color = BrandNameTextColor,
                fontSize = 14.sp,
                letterSpacing = 0.2.sp,
                lineHeight = 16.sp
            )
        )
        Spacer(modifier = Modifier.size(4.dp))
        Regular400Text(
            text = displayName ?: "",
            fontFamily = createFontFamily(
                400,
                brandName ?: "",
                400
            ),
            style = TextStyle(
                color = if (brandName.equals("Chanel", true)) AttributeTextColor else DisplayNameTextColor,
                fontSize = 13.sp,
                letterSpacing = 0.2.sp,
                lineHeight = 16.sp
            )
        )
        if (!attributes.isNullOrEmpty()) {
            // Padding on an otherwise empty Spacer gives it a 4dp height, so this acts as a 4dp
            // vertical gap.
            Spacer(modifier = Modifier.padding(top = 4.dp))
            FlowRow(
                modifier = Modifier.offset(x = (-1).dp),
                horizontalArrangement = Arrangement.spacedBy(17.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                attributes?.forEach {
                    val attributeTextName = "${it.displayName} :"
                    val attributeTextValue = it.valueText
                    Text(
                        buildAttributeText(
                            title = attributeTextName,
                            value = attributeTextValue,
                            fontSize = 13.sp,
                            color = AttributeTextColor
                        ),
                        letterSpacing = 0.sp,
                        lineHeight = 16.sp
                    )
                }
            }
        }
        // Unlike the checkout variant, no spacer precedes the warning, so it sits directly under
        // the attributes or the name.
        if (!variantStockNotEnoughText.isNullOrBlank()) {
            Normal450Text(
                text = variantStockNotEnoughText,
                color = HighlightTextColor,
                fontSize = 12.sp,
                lineHeight = 13.sp
            )
        }
        // Only a stock of exactly 1 tightens the gap to 4dp. For example, 0, 2 or null all compare
        // unequal to 1 and give 8dp.
        Spacer(modifier = Modifier.size(if (availableStock == 1) 4.dp else 8.dp))

        // Pricing is delegated with the same stock value that chose the gap above, so the two stay
        // in step.
        renderPriceField(
            priceType = priceType,
            brandName = brandName,
            availableStock = availableStock,
            newDiscountRateText = newDiscountRateText
        )

        // The trailing 4dp spacer keeps a fixed bottom margin under the price in both variants.
        Spacer(modifier = Modifier.size(4.dp))
    }

}
