/*
 * Turns a PriceType into the price block of the product detail screen, with one entry point for
 * the bottom sheet and one for the page itself. Each entry point picks a component by the
 * PriceType subtype. It passes one, two or three price texts, plus the discount details, other
 * properties and brand name. In the double and triple cases, the badge color and the isChanel flag
 * come from the same case-insensitive brand comparison, so the two stay in step. A NonPrice shows
 * its error message as plain text.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.telnedex.beymen.v2.presentation.productdetail.components.pricecomponents.ProductDetailDoublePriceBottomSheetComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.pricecomponents.ProductDetailDoublePriceComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.pricecomponents.ProductDetailOnePriceBottomSheetComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.pricecomponents.ProductDetailOnePriceComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.pricecomponents.ProductDetailTriplePriceBottomSheetComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.pricecomponents.ProductDetailTriplePriceComponent
import com.telnedex.beymen.v2.presentation.ui.theme.DefaultPriceColor
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * Bottom-sheet entry point. It mirrors ProductDetailPricesSection branch for branch, but calls the
 * BottomSheet components and leaves the column's height unconstrained. Any change meant for both
 * places must be made in both functions.
 */
@Composable
fun ProductDetailBottomSheetPricesSection(
    modifier: Modifier = Modifier,
    priceType: PriceType,
    brandName: String? = null
    ) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // A PriceType subtype not matched here falls to the empty else branch, which leaves the
        // column empty instead of failing.
        when (priceType) {
            is PriceType.OnePrice -> {
                ProductDetailOnePriceBottomSheetComponent(
                    price = priceType.actualPriceText,
                    properties = priceType.otherProperties,
                    brandName = brandName
                )
            }
            is PriceType.DoublePrice -> {
                // String?.equals with ignoreCase also matches "CHANEL" or "chanel". A null
                // brandName never equals "Chanel", so a missing brand gets DefaultPriceColor.
                val currentPriceColor =
                    if (brandName.equals("Chanel", ignoreCase = true)) Color.White else DefaultPriceColor

                // toArgb packs the color into a signed Int, and toLong keeps that sign, so opaque
                // white (0xFFFFFFFF) reaches the component as -1L, not 4294967295L.
                ProductDetailDoublePriceBottomSheetComponent(
                    badgeColor = currentPriceColor.toArgb().toLong(),
                    percentageText = priceType.percentageText,
                    percentageValue = priceType.percentageValue,
                    strikePriceText = priceType.strikePriceText,
                    actualPriceText = priceType.actualPriceText,
                    isChanel = brandName.equals("Chanel", ignoreCase = true),
                    showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                    properties = priceType.otherProperties,
                    brandName = brandName
                )
            }
            is PriceType.TriplePrice -> {
                // Uses the same brand rule as the double-price branch; the triple branch only adds
                // secondPriceText.
                val currentPriceColor =
                    if (brandName.equals("Chanel", ignoreCase = true)) Color.White else DefaultPriceColor
                ProductDetailTriplePriceBottomSheetComponent(
                    badgeColor = currentPriceColor.toArgb().toLong(),
                    percentageText = priceType.percentageText,
                    percentageValue = priceType.percentageValue,
                    strikePriceText = priceType.strikePriceText,
                    actualPriceText = priceType.actualPriceText,
                    secondPriceText = priceType.secondPriceText,
                    isChanel = brandName.equals("Chanel", ignoreCase = true),
                    showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                    properties = priceType.otherProperties,
                    brandName = brandName
                )
            }
            is PriceType.NonPrice -> {
                // errorMessage is shown as given, with default Text styling and no price color.
                Text(
                    text = (priceType as PriceType.NonPrice).errorMessage
                )
            }
            else -> {}
        }
    }
}

/**
 * Inline entry point for the page. It uses the same dispatch and brand rules as the bottom-sheet
 * version, but with the non-sheet components.
 */
@Composable
fun ProductDetailPricesSection(
  modifier: Modifier = Modifier,
   priceType: PriceType,
   brandName: String? = null) {
    Column(
        // Its own height: the one price's row has a weight, which fills any height given (a sheet's) and none of an unbounded one (a scroll's).
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min)
    ) {
        // Each branch forwards otherProperties and brandName unchanged, so the child components
        // decide how the brand affects their own content.
        when (priceType) {
            is PriceType.OnePrice -> {
                ProductDetailOnePriceComponent(
                    price = priceType.actualPriceText,
                    properties = priceType.otherProperties,
                    brandName = brandName
                )
            }
            is PriceType.DoublePrice -> {
                // Kept identical to the bottom-sheet branch, so a Chanel product's badge color
                // matches in both places.
                val currentPriceColor =
                    if (brandName.equals("Chanel", ignoreCase = true)) Color.White else DefaultPriceColor

                ProductDetailDoublePriceComponent(
                    badgeColor = currentPriceColor.toArgb().toLong(),
                    percentageText = priceType.percentageText,
                    percentageValue = priceType.percentageValue,
                    strikePriceText = priceType.strikePriceText,
                    actualPriceText = priceType.actualPriceText,
                    isChanel = brandName.equals("Chanel", ignoreCase = true),
                    showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                    properties = priceType.otherProperties,
                    brandName = brandName
                )
            }
            is PriceType.TriplePrice -> {
                val currentPriceColor =
                    if (brandName.equals("Chanel", ignoreCase = true)) Color.White else DefaultPriceColor
                ProductDetailTriplePriceComponent(
                    badgeColor = currentPriceColor.toArgb().toLong(),
                    percentageText = priceType.percentageText,
                    percentageValue = priceType.percentageValue,
                    strikePriceText = priceType.strikePriceText,
                    actualPriceText = priceType.actualPriceText,
                    secondPriceText = priceType.secondPriceText,
                    isChanel = brandName.equals("Chanel", ignoreCase = true),
                    showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                    properties = priceType.otherProperties,
                    brandName = brandName
                )
            }
            is PriceType.NonPrice -> {
                Text(
                    text = (priceType as PriceType.NonPrice).errorMessage
                )
            }
            else -> {}
        }
    }
}
