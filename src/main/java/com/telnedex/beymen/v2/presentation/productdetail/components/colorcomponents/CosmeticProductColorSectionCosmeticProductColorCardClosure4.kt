/*
 * Lets a color card run as standalone composable content. Each time it is invoked, it passes the
 * captured selection flag, color model, alignment spacing and click handler unchanged to
 * CosmeticProductColorCard.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel

// Shows the color card with its captured arguments.
internal class CosmeticProductColorSectionCosmeticProductColorCardClosure4(
    private val isSelected: Boolean,
    private val colorModel: ProductDetailOtherColorModel,
    private val alignmentSpace: Float,
    private val onClickColor: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CosmeticProductColorCard(isSelected, colorModel, alignmentSpace, onClickColor)
    }
}
