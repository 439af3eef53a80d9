/*
 * Measures the selectable checkout product card in two subcomposition passes. It first composes
 * the price column alone and measures it at the width that column will get inside the row. It then
 * takes the larger of that height and minRowHeight as the row height. That height sets the image
 * height and the price column's minimum height in the full row content. The full row is measured
 * with the incoming constraints and placed at the origin.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.TwentyFourHoursCargoInformation
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * Holds everything the card content needs. minRowHeight, imageBottomSpace and the heights derived
 * from them are dp values kept as plain Floats.
 */
internal class CheckoutProductCardCheckoutProductSelectableCardClosure4x2x2(
    private val density: Density,
    private val minRowHeight: Float,
    private val imageBottomSpace: Float,
    private val brandName: String?,
    private val displayName: String?,
    private val attributes: ArrayList<AttributeModel>?,
    private val priceType: PriceType?,
    private val availableStock: Int?,
    private val newDiscountRateText: String?,
    private val onCheckValue: Boolean,
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val productId: String?,
    private val productImage: String?,
    private val twentyFourCargoInformation: TwentyFourHoursCargoInformation?,
    private val variantStockNotEnoughText: String?,
    private val quantity: String?,
    private val isOutOfStock: Boolean?,
    private val imageBottomBadgeVisibility: Boolean,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        // Width left after the fixed horizontal insets of the row.
        val bodyWidthPx = constraints.maxWidth - with(density) { 26.dp.roundToPx() } - with(density) { 24.dp.roundToPx() }
        // The price width mirrors the row's weights, where the price column gets 0.74 of 1.01
        // total weight. For example, at density 2 with maxWidth 1000 px the insets take 52 + 48
        // px, leaving 900. Then 900 × 0.74 / 1.01 gives about 659 px. A width narrower than the
        // insets yields 0, never a negative width.
        val priceMeasureConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = (
                bodyWidthPx.coerceAtLeast(
                    minimumValue = 0,
                ) * 0.74f / 1.01f
                ).toInt().coerceAtLeast(
                    minimumValue = 0,
                ),
        )
        // The price column is measured first so the row can grow to fit it.
        val priceContent = CheckoutProductSelectableCardPriceContent(
            brandName = brandName,
            displayName = displayName,
            attributes = attributes,
            priceType = priceType,
            availableStock = availableStock,
            newDiscountRateText = newDiscountRateText,
        )
        // This slot is only measured and never placed. Its key differs from "main" so both slots
        // can exist in one measure pass. first() throws if the content emits no layout node.
        val pricePlaceable = scope.subcompose("price") { priceContent() }.first().measure(priceMeasureConstraints)

        // Converts the pixel height back to dp so it can be compared with minRowHeight.
        val priceHeightDp = with(density) { pricePlaceable.height.toDp() }.value
        // For example, minRowHeight 120 and a 150 dp price column give a rowHeight of 150, while a
        // 90 dp column gives 120.
        val rowHeight = maxOf(
            Dp(minRowHeight),
            Dp(priceHeightDp),
        ).value

        // The image height is the row height minus imageBottomSpace. The price column's minimum
        // height is the full row height.
        val rowContent = CheckoutProductSelectableCardContent(
            onCheckValue = onCheckValue,
            onCheckedChange = onCheckedChange,
            productId = productId,
            productImage = productImage,
            twentyFourCargoInformation = twentyFourCargoInformation,
            variantStockNotEnoughText = variantStockNotEnoughText,
            quantity = quantity,
            isOutOfStock = isOutOfStock,
            imageBottomBadgeVisibility = imageBottomBadgeVisibility,
            imageHeightDp = rowHeight - imageBottomSpace,
            priceMinHeight = rowHeight,
            brandName = brandName,
            displayName = displayName,
            attributes = attributes,
            priceType = priceType,
            availableStock = availableStock,
            newDiscountRateText = newDiscountRateText,
        )
        val rowPlaceable = scope.subcompose("main") { rowContent() }.first().measure(constraints)

        // The card spans the full max width and takes its height from the measured row.
        return scope.layout(
            constraints.maxWidth,
            rowPlaceable.height,
            placementBlock = CheckoutProductSelectableCardPlacement(
                rowPlaceable = rowPlaceable,
            ),
        )
    }
}
