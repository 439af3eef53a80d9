/*
 * Stores the arguments for a triple price display and replays them as a composable lambda, so the
 * object can be passed wherever a @Composable () -> Unit is expected; each invoke forwards the
 * stored values to ProductDetailTriplePriceComponent.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.pricecomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Runs the triple price component with its captured arguments.
internal class ProductDetailTriplePriceComponentsProductDetailTriplePriceComponentClosure2(
    private val changedFirst: Int,
    private val changedSecond: Int,
    private val defaultFlags: Int,
    private val badgeColor: Long,
    private val modifier: Modifier,
    private val showDefaultDiscountRate: Boolean?,
    private val percentageValue: Double?,
    private val percentageText: String?,
    private val strikePriceText: String?,
    private val actualPriceText: String?,
    private val secondPriceText: String?,
    private val brandName: String?,
    private val properties: Map<String, Any>?,
    private val isChanel: Boolean
) : @Composable () -> Unit {
    /**
     * Stored values are fixed at construction, so every recomposition shows the same prices.
     */
    @Composable
    override fun invoke() {
        // A null properties map is passed as an empty map.
        ProductDetailTriplePriceComponent(modifier, badgeColor, percentageText, percentageValue, strikePriceText, actualPriceText, secondPriceText, isChanel, showDefaultDiscountRate, properties ?: emptyMap(), brandName)
    }
}
