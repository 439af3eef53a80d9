package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class DeliveryChangeProductInformationSheetDeliveryChangeProductInformationSheetClosure2x1x3x3(
    private val productsBottomSpacing: Float
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Returns early without drawing the spacer when the masked change flags equal 16 and
        // composer.i() holds, so an unchanged item is not laid out again.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.D()
            return
        }
        // The spacer height comes only from productsBottomSpacing.
        SpacerKt.a(composer, SizeKt.f(Modifier, productsBottomSpacing))
    }
}
