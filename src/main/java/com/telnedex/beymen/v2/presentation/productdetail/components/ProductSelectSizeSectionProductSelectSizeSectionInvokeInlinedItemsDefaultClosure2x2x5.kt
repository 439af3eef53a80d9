package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.theme.BloomBlack
import com.telnedex.beymen.v2.presentation.ui.theme.Cognac
import com.telnedex.beymen.v2.presentation.ui.theme.Gainsboro
import com.telnedex.beymen.v2.presentation.ui.theme.Pea
import com.telnedex.beymen.v2.presentation.ui.theme.Snow

// Grid cell content: renders one size depending on its stock and on the current selection.
class ProductSelectSizeSectionProductSelectSizeSectionInvokeInlinedItemsDefaultClosure2x2x5(
    private val items: List<NewSize>,
    private val selectedProductSize: NewSize?,
    private val showBackInStockFeatureWhenStockOut: Boolean,
    private val onSizeClick: (NewSize) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        `$this$items`: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Change flags for the item scope and the index parameters
        var tmp = changed
        // Bits 0x6 hold the item scope's change state; when unset, 4 marks it changed and 2
        // unchanged.
        if (changed and 0x6 == 0) {
            tmp = tmp or if (composer.K(`$this$items`)) 4 else 2
        }
        // Bits 0x30 do the same for the index: 0x20 changed, 0x10 unchanged.
        if (changed and 0x30 == 0) {
            tmp = tmp or if (composer.d(index)) 0x20 else 0x10
        }

        // Skips the body and reuses the last output only when neither parameter changed, i.e. the
        // masked bits equal 0x92.
        if (composer.o(tmp and 0x1, (tmp and 0x93) != 0x92)) {
            val productSize = items[index]
            // Out-of-stock sizes always render but only fire the callback when back-in-stock is
            // enabled.
            if (productSize.stockQuantity == 0) {
                composer.v(-2088734333)
                composer.v(-2088733695)
                // The cached click lambda is rebuilt whenever any value it captures changes, so it
                // never calls a stale handler or size.
                val invalid = composer.b(showBackInStockFeatureWhenStockOut) or composer.y(onSizeClick) or
                    composer.K(productSize)
                var onClick = composer.w()
                // The empty-slot sentinel means nothing is cached yet, on the first composition.
                if (invalid || onClick === Composer.Companion.a) {
                    onClick = {
                        if (showBackInStockFeatureWhenStockOut) {
                            onSizeClick(productSize)
                        }
                    }
                    composer.p(onClick)
                }
                composer.J()
                @Suppress("UNCHECKED_CAST")
                SizeItemComponent(
                    null,
                    productSize.valueText,
                    if (selectedProductSize?.variantId == productSize.variantId) {
                        // A selected out-of-stock size gets the Pea background; otherwise Snow.
                        Pea
                    } else {
                        Snow
                    },
                    BorderStroke(1.dp, Gainsboro),
                    if (selectedProductSize?.variantId == productSize.variantId) {
                        BloomBlack
                    } else {
                        Cognac
                    },
                    showBackInStockFeatureWhenStockOut,
                    showBackInStockFeatureWhenStockOut,
                    productSize.stockQuantity,
                    selectedProductSize?.variantId == productSize.variantId,
                    onClick as () -> Unit,
                    composer,
                    3072,
                    1
                )
                composer.J()
            } else if (selectedProductSize?.variantId != productSize.variantId) {
                val variantId = productSize.variantId
                // Guards a null variantId or one that equals the selection; either throws instead
                // of rendering.
                if (variantId == null || variantId == selectedProductSize?.variantId) {
                    composer.v(-2088731937)
                    composer.J()
                    throw IllegalArgumentException("Unhandled case Product Detail Size Section")
                }

                // Each group start needs a matching J() on every path, including before the throw
                // above.
                composer.v(-2088732592)
                composer.v(-2088732116)
                val invalid = composer.y(onSizeClick) or composer.K(productSize)
                var onClick = composer.w()
                if (invalid || onClick === Composer.Companion.a) {
                    // Clicking an in-stock, unselected size always reports it, with no
                    // feature-flag check.
                    onClick = {
                        onSizeClick(productSize)
                    }
                    composer.p(onClick)
                }
                composer.J()
                @Suppress("UNCHECKED_CAST")
                SizeItemComponent(
                    null,
                    productSize.valueText,
                    BloomBlack,
                    BorderStroke(1.dp, Gainsboro),
                    Pea,
                    true,
                    showBackInStockFeatureWhenStockOut,
                    productSize.stockQuantity,
                    false,
                    onClick as () -> Unit,
                    composer,
                    224640,
                    257
                )
                composer.J()
            } else {
                composer.v(-2088733269)
                SizeItemComponent(
                    null,
                    productSize.valueText,
                    Pea,
                    null,
                    BloomBlack,
                    false,
                    showBackInStockFeatureWhenStockOut,
                    productSize.stockQuantity,
                    true,
                    null,
                    composer,
                    100887936,
                    513
                )
                composer.J()
            }
        } else {
            composer.D()
        }
    }
}
