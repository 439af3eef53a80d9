/*
 * Builds a fixed-width product card with the image on top, then the brand and name, then a price
 * area chosen by the PriceType subtype. The whole card is one click target that calls onClick,
 * while onSizeSelectClick is handed only to the image section. Each priced subtype maps to its own
 * price composable, fed from that subtype's fields and its otherProperties map. NonPrice shows its
 * error message, and any other subtype leaves the price area empty.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.presentation.ui.theme.brandColor
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import com.telnedex.beymen.v2.presentation.ui.productcard.DoublePriceComponent
import com.telnedex.beymen.v2.presentation.ui.productcard.ImageSection
import com.telnedex.beymen.v2.presentation.ui.productcard.ProductTitleAndInfoSection
import com.telnedex.beymen.v2.presentation.ui.productcard.TriplePriceComponent

@Composable
fun ProductCardComponent(
    priceType: PriceType,
    image: String?,
    brandName: String?,
    displayName: String?,
    isFromProductDetail:Boolean = false,
    onClick: () -> Unit = {},
    onSizeSelectClick: () -> Unit = {}
) {

    // The width is fixed at 220dp, the shape is rectangular and the elevation is zero. The card
    // therefore draws flat, and its height follows its content.
    Card(
        modifier = Modifier
            .width(220.dp)
            .clickable {
                onClick()
            },
        shape = RectangleShape,
        elevation = 0.dp,
        content = {

            Column(modifier = Modifier.fillMaxWidth()) {
                // onSizeSelectClick goes only into the image section; the card itself never calls
                // it.
                ImageSection(image = image, isFromProductDetail = isFromProductDetail, false, onSizeSelectClick)
                Column(
                    modifier = Modifier
                        .padding(8.dp)
                ) {
                    ProductTitleAndInfoSection(brandName = brandName, displayName = displayName)
                    Spacer(modifier = Modifier.height(8.dp))
                    // Price Section
                    Box(modifier = Modifier.fillMaxWidth()){
                        // OnePriceComponent is called here without isFromList, so these cards
                        // always take its non-list bottom badge path, with the label passed as
                        // given.
                        when (priceType) {
                            is PriceType.OnePrice -> {
                                OnePriceComponent(
                                    priceType.actualPriceText,
                                    priceType.otherProperties,
                                    brandName = brandName
                                )
                            }

                            is PriceType.DoublePrice -> {
                                DoublePriceComponent(
                                    strikePriceText = priceType.strikePriceText,
                                    actualPriceText = priceType.actualPriceText,
                                    percentageText = priceType.percentageText,
                                    percentageValue = priceType.percentageValue,
                                    showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                                    properties = priceType.otherProperties,
                                    brandName = brandName,
                                )
                            }

                            is PriceType.TriplePrice -> {
                                // badgeColor is white when brandName equals "Chanel" ignoring
                                // case, and brandColor otherwise. A null brandName compares false
                                // and gets brandColor. The ARGB Int is widened to Long with sign
                                // extension. For example, opaque white 0xFFFFFFFF is Int -1 and
                                // arrives as -1L.
                                TriplePriceComponent(
                                    strikePriceText = priceType.strikePriceText,
                                    secondPriceText = priceType.secondPriceText,
                                    actualPriceText = priceType.actualPriceText,
                                    percentageText = priceType.percentageText,
                                    percentageValue = priceType.percentageValue,
                                    showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                                    properties = priceType.otherProperties,
                                    brandName = brandName,
                                    badgeColor = (if(brandName.equals("Chanel",true)) Color.White else brandColor).toArgb().toLong()
                                )
                            }

                            is PriceType.NonPrice -> {
                                // Only the error text is shown, with default Text styling rather
                                // than the price font and colour.
                                Text(
                                    priceType.errorMessage,
                                )
                            }

                            else -> {}
                        }
                    }
                }
                // Adds 6dp below the padded text column, so there is space between the price area
                // and the card's bottom edge.
                Spacer(modifier = Modifier.height(6.dp))
            }
        },
    )
}
