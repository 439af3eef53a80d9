/*
 * Renders one basket line item in Compose: BasketProductCard places a clickable product image
 * beside a column of brand, name, attributes, stock warnings, price and a quantity selector, with
 * an optional delivery date below. Quantity changes leave the card only through
 * onUpdateQuantityAndGift, which it hands to BasketProductCardQuantityField together with
 * variantId, the gift flag and totalCount. The quantity field keeps its own dropdown-open and
 * selected-quantity state, and the selection resets when the caller supplies a new initial
 * quantity. The builder functions assemble styled AnnotatedString values from separate spans, such
 * as a title and a value or the parts of a price.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.TopDeliveryInformation
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.Black2
import com.telnedex.beymen.v2.presentation.ui.theme.BlackNavy
import com.telnedex.beymen.v2.presentation.ui.theme.CrossBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.DeliveryDateColor
import com.telnedex.beymen.v2.presentation.ui.theme.OnPrimary
import com.telnedex.beymen.v2.presentation.ui.theme.ProductExistingAlert
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import java.util.ArrayList
import java.util.Locale

/**
 * Shows the current quantity in a bordered box that opens a dropdown when stock is positive; when
 * availableStock is zero or negative it shows a fixed "1" with no menu, so no quantity callback
 * can fire from this field.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BasketProductCardQuantityField(
    variantId: String?,
    initialQuantity: Int,
    maxAvailablePurchaseQuantity: Int,
    availableStock: Int,
    isGift: Boolean?,
    totalCount: Int?,
    onUpdateQuantityAndGift: (variantId: String?, quantity: String, isGift: Boolean) -> Unit
) {
    // Remembered without keys, so the open or closed state survives recompositions even when the
    // quantity inputs change.
    val isExpanded = remember { mutableStateOf(false) }
    // Keyed on initialQuantity: if the basket reports a new quantity, say from 2 to 3, the
    // remembered state is recreated at 3 and any local selection is dropped.
    val selectedProductQuantity = remember(initialQuantity) { mutableIntStateOf(initialQuantity) }
    if (availableStock > 0) {
        // onExpandedChange toggles the current value instead of taking the requested one, so each
        // tap on the box flips the menu between open and closed.
        ExposedDropdownMenuBox(
            expanded = isExpanded.value,
            onExpandedChange = {
                isExpanded.value = isExpanded.value.not()
            },
        ) {
            Card(
                shape = RectangleShape,
                border = BorderStroke(1.dp, color = CrossBorderColor),
                elevation = 0.dp
            ) {
                // The closed box's content is built from selectedProductQuantity, so it follows
                // the local selection rather than initialQuantity.
                ProductCardBasketProductCardQuantityFieldClosure2x1(selectedProductQuantity).invoke()
            }
            // exposedDropdownSize makes the menu match the width of the anchor box above it.
            DropdownMenu(
                expanded = isExpanded.value,
                onDismissRequest = remember { ProductCardBasketProductCardQuantityFieldClosure2x2x1(isExpanded) },
                modifier = Modifier.exposedDropdownSize()
            ) {
                // Menu items come from this closure, which receives the stock and purchase limit,
                // both mutable states and the callback, and is invoked with the DropdownMenu's
                // ColumnScope receiver.
                ProductCardBasketProductCardQuantityFieldClosure2x3(
                    availableStock,
                    maxAvailablePurchaseQuantity,
                    selectedProductQuantity,
                    isExpanded,
                    isGift,
                    totalCount,
                    variantId,
                    onUpdateQuantityAndGift
                ).invoke(this)
            }
        }
    } else {
        // Out-of-stock fallback keeps the same border and shape as the dropdown box, so the row
        // layout does not shift when stock runs out.
        Card(
            shape = RectangleShape,
            border = BorderStroke(1.dp, color = CrossBorderColor),
            elevation = 0.dp
        ) {
            Text(text = "1")
        }
    }

}

/**
 * Most inputs are nullable and get defaults at the point of use: a null image or brand becomes an
 * empty string, and a null stock becomes 0, which turns the quantity selector into a static box.
 */
@Composable
fun BasketProductCard(
    productId: String?,
    variantId: String?,
    productImage: String?,
    brandName: String?,
    displayName: String?,
    attributes: ArrayList<AttributeModel>?,
    quantity: String?,
    availableStock: Int?,
    maxAvailablePurchaseQuantity: Int?,
    priceType: PriceType,
    isGift: Boolean?,
    deliveryDate: String?,
    totalCount: Int?,
    variantStockNotEnoughText: String?,
    variantStockOutText: String?,
    topDeliveryInformation : TopDeliveryInformation?,
    previousDeliveryInformationMessage : String?,
    onUpdateQuantityAndGift: (variantId: String?, quantity: String, isGift: Boolean) -> Unit,
) {
    // Captured here because the image click closure needs a Context, and LocalContext can only be
    // read during composition, not inside the click handler.
    val context = LocalContext.current
    Card(
        shape = RectangleShape,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 18.dp,
                vertical = 12.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // The top divider is drawn with drawBehind rather than as a separate child, so it
            // spans the full Row width without taking up layout space.
            Row(
                modifier = Modifier.drawBehind {
                    // strokeWidth is in pixels, not dp, so the line stays 0.5px thick on every
                    // screen density.
                    drawLine(
                        color = Color.LightGray,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = 0.5f
                    )
                },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Row weights split the width left after the 10dp spacer in the ratio 0.36 to
                // 0.65, so the image gets about 36% of it; aspectRatio 0.72 then makes a
                // 100dp-wide image about 139dp tall.
                Card(
                    modifier = Modifier
                        .aspectRatio(.72f)
                        .weight(.36f)
                        .clickable(
                            onClick = ProductCardBasketProductCardClosure1x1x2x1(context, productId)
                        )
                        .offset(y = 1.dp),
                    shape = RectangleShape,
                    backgroundColor = Color.White,
                    elevation = 0.dp
                ) {
                    // The image closure also receives variantStockNotEnoughText and
                    // topDeliveryInformation, so the image area can react to stock and delivery
                    // state as well as the URL.
                    ProductCardBasketProductCardClosure1x1x2x2(
                        productImage.orEmpty(),
                        variantStockNotEnoughText,
                        topDeliveryInformation
                    ).invoke()
                }

                Spacer(modifier = Modifier.width(10.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(.65f)
                ) {
                    // Both the brand and the display name below get their font family from
                    // createFontFamily keyed on brandName, so the typeface depends on the brand
                    // and not on the product text.
                    DemiBold600Text(
                        modifier = Modifier.offset(
                            y = 1.dp
                        ),
                        text = brandName.orEmpty(),
                        fontFamily = createFontFamily(
                            weight = 500,
                            fontName = brandName ?: "",
                            weightOverride = 700
                        ),
                        style = TextStyle(
                            color = OnPrimary,
                            fontSize = TextUnit(14f, TextUnitType.Sp),
                            letterSpacing = 0.2.sp,
                            lineHeight = 16.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Text colour switches to BlackNavy only when brandName equals the literal
                    // brand string ignoring case; a null brandName fails the comparison and gets
                    // Black2.
                    Regular400Text(
                        text = displayName.orEmpty(),
                        fontFamily = createFontFamily(
                            weight = 400,
                            fontName = brandName ?: "",
                            weightOverride = 400,
                        ),
                        style = TextStyle(
                            color = if (brandName.equals("Chanel", true)) BlackNavy else Black2,
                            fontSize = TextUnit(13f, TextUnitType.Sp),
                            letterSpacing = 0.2.sp,
                            lineHeight = 16.sp
                        )
                    )
                    // Renders only for a non-null, non-empty list; each attribute becomes
                    // "displayName :" plus " valueText", so "Size" and "M" render as "Size : M"
                    // with the title in BlackNavy.
                    if (attributes.isNullOrEmpty().not()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Row(
                            modifier = Modifier
                                .offset(x = (-1).dp),
                            horizontalArrangement = Arrangement.spacedBy(17.dp)
                        ) {
                            attributes?.forEach { attribute ->
                                Text(
                                    text = buildAttributeText(
                                        fontSize = TextUnit(13f, TextUnitType.Sp),
                                        color = BlackNavy,
                                        title = attribute.displayName + " :",
                                        value = attribute.valueText
                                    ),
                                    letterSpacing = 0.sp,
                                    lineHeight = 16.sp
                                )
                            }
                        }
                    }
                    // Critical stock means exactly one unit: a stock of 2, 0 or null shows no
                    // label, and the same test sets isHasCriticalStock for the price field.
                    if (availableStock == 1) {
                        DemiBold600Text(
                            modifier = Modifier.offset(y = (-0.5).dp),
                            text = stringResource(id = R.string.text_critical_stock)
                                .uppercase(Locale.ROOT),
                            color = ProductExistingAlert,
                            fontSize = TextUnit(10f, TextUnitType.Sp),
                            letterSpacing = 0.sp
                        )
                    }
                    // badgeColor is passed as a Long made from the ARGB Int of the chosen colour:
                    // black for the brand matched above, ProductExistingAlert for every other
                    // brand.
                    BasketProductCardPriceField(
                        priceType = priceType,
                        brandName = brandName,
                        badgeColor = (if (brandName.equals(
                                "Chanel",
                                true
                            )
                        ) Color.Black else ProductExistingAlert).toArgb().toLong(),
                        isHasCriticalStock = availableStock == 1
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Defaults used when the basket data is missing: quantity 1, purchase limit 1
                    // and stock 0, and stock 0 means the field shows the static "1" box.
                    BasketProductCardQuantityField(
                        variantId = variantId,
                        initialQuantity = quantity?.toInt() ?: 1,
                        maxAvailablePurchaseQuantity = maxAvailablePurchaseQuantity ?: 1,
                        availableStock = availableStock ?: 0,
                        isGift = isGift,
                        totalCount = totalCount,
                        onUpdateQuantityAndGift = onUpdateQuantityAndGift
                    )
                    // The message shows when either text is non-blank. The fallback chain below
                    // picks variantStockNotEnoughText first only when it is non-blank, otherwise
                    // it falls back to the stock-out text.
                    if (variantStockNotEnoughText.isNullOrBlank().not() || variantStockOutText.isNullOrBlank().not()) {
                        Normal450Text(
                            modifier = Modifier.padding(top = 5.dp),
                            text = variantStockNotEnoughText?.takeIf { it.isNotBlank() }
                                ?: variantStockOutText ?: stringResource(id = R.string.basket_item_out_of_stock),
                            color = ProductExistingAlert,
                            fontSize = 11.sp,
                            letterSpacing = 0.1.sp,
                            lineHeight = 14.sp
                        )
                    }

                    // Shown for any non-null message, so an empty string still adds an empty text
                    // line with 5dp top padding.
                    if (previousDeliveryInformationMessage != null) {
                        Normal450Text(
                            modifier = Modifier.padding(top = 5.dp),
                            text = previousDeliveryInformationMessage,
                            color = ProductExistingAlert,
                            fontSize = 11.sp,
                            letterSpacing = 0.1.sp,
                            lineHeight = 14.sp
                        )
                    }

                }
            }
            // Placed after the Row, so the delivery line spans the full card width under both the
            // image and the details; the title comes from a string resource and the date is
            // appended after a space.
            if (deliveryDate != null) {
                Text(
                    modifier = Modifier.padding(top = 9.dp),
                    text = buildAttributeText(
                        fontSize = TextUnit(13f, TextUnitType.Sp),
                        color = DeliveryDateColor,
                        title = stringResource(id = R.string.delivery_date_text),
                        value = deliveryDate
                    ),
                    letterSpacing = 0.3.sp,
                    lineHeight = 16.sp
                )
            }
        }
    }
}

/**
 * Concatenates three spans in one colour at 14sp, with only the middle part in the demibold font;
 * for example "12", "34" and "TL" render as "1234 TL".
 */
fun buildPriceText(
    color: Color,
    mainPrice: String?,
    boldPrice: String?,
    suffix: String?
) = buildAnnotatedString {
    withStyle(
        SpanStyle(
            color = color,
            fontSize = TextUnit(14f, TextUnitType.Sp),
            fontFamily = FontFamily(Font(resId = R.font.ttnorms_normal))
        )
    ) {
        append(mainPrice)
    }
    withStyle(
        SpanStyle(
            color = color,
            fontSize = TextUnit(14f, TextUnitType.Sp),
            fontFamily = FontFamily(Font(resId = R.font.ttnorms_demibold))
        )
    ) {
        append(boldPrice)
    }
    withStyle(
        SpanStyle(
            color = color,
            fontSize = TextUnit(14f, TextUnitType.Sp),
            fontFamily = FontFamily(Font(resId = R.font.ttnorms_normal))
        )
    ) {
        // Only the suffix gets a leading space; mainPrice and boldPrice are joined with no
        // separator, so callers supply any punctuation between them.
        append(" $suffix")
    }
}


/**
 * The title and value differ only in font resource; no separator is inserted, so "Size:" and "M"
 * render as "Size:M" unless the caller adds the spacing.
 */
fun buildTitleValueText(
    title: String?,
    value: String?,
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = OnPrimary,
                fontSize = TextUnit(14f, TextUnitType.Sp),
                fontFamily = FontFamily(Font(resId = R.font.ttnorms_regular))
            )
        ) {
            append(title)
        }
        withStyle(
            SpanStyle(
                color = OnPrimary,
                fontSize = TextUnit(14f, TextUnitType.Sp),
                fontFamily = FontFamily(Font(resId = R.font.ttnorms_normal))
            )
        ) {
            append(value)
        }
    }
}

/**
 * The color parameter styles only the title; the value is always OnPrimary with a leading space,
 * so the delivery date line shows its title in DeliveryDateColor and the date itself in OnPrimary.
 */
fun buildAttributeText(
    fontSize: TextUnit,
    color: Color,
    title: String?,
    value: String?
) =  buildAnnotatedString {
    withStyle(
        SpanStyle(
            color = color,
            fontSize = fontSize,
            fontFamily = FontFamily(Font(resId = R.font.ttnorms_normal))
        )
    ) {
        append(title)
    }
    withStyle(
        SpanStyle(
            color = OnPrimary,
            fontSize = fontSize,
            fontFamily = FontFamily(Font(resId = R.font.ttnorms_normal))
        )
    ) {
        append(" $value")
    }
}

/**
 * Builds an underlined value after a plain title and makes the whole text clickable; ClickableText
 * reports a character offset, and the click handler is built from onClick, value and title.
 */
@Composable
fun annotatedOneCardUnderLineAttributeTextWeight(
    title: String?,
    value: String?,
    onClick: () -> Unit
) {
    // Rebuilt on every recomposition, since it is not wrapped in remember; only the click handler
    // below is cached.
    val attributeAnnotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = OnPrimary,
                fontSize = TextUnit(14f, TextUnitType.Sp),
                fontFamily = FontFamily(Font(resId = R.font.ttnorms_regular))
            )
        ) {
            append(title)
        }
        withStyle(
            SpanStyle(
                color = OnPrimary,
                fontSize = TextUnit(14f, TextUnitType.Sp),
                fontFamily = FontFamily(Font(resId = R.font.ttnorms_normal)),
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(value)
        }
    }
    ClickableText(
        text = attributeAnnotatedString,
        onClick = remember(title, value, onClick) {
            ProductCardAnnotatedOneCardUnderLineAttributeTextWeightClosure2x1(onClick, value, title)
        }
    )
}
