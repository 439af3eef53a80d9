package com.telnedex.beymen.v2.presentation.productdetail.components.pricecomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes the composable with its captured arguments when its scope recomposes.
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
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument from the recompose scope is ignored, because the change flags captured at
     * construction are replayed instead; the scope's own flag does not describe these arguments.
     */
    override fun invoke(composer: Composer, i: Int) {
        // Setting bit 1 on the first flags is needed so the call counts as a forced recomposition
        // rather than being skipped. The second flags and the defaults mask pass through
        // unchanged.
        ProductDetailTriplePriceComponent(
            updateChangedFlags(changedFirst or 1),
            updateChangedFlags(changedSecond), defaultFlags, badgeColor, composer, modifier,
            showDefaultDiscountRate, percentageValue, percentageText, strikePriceText,
            actualPriceText, secondPriceText, brandName, properties, isChanel
        )
    }
}
