package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetClosure6x1x2x1(
    private val topLazyColumnPadding: MutableState<Dp>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        intValue: Int,
    ) {
        // Same skip test as other item lambdas: draw only when inputs changed or skipping is not
        // allowed.
        if ((intValue and 0x00000051) != 0x00000010 || !composer.skipping) {
            // Spacer height follows the state, so changing the padding recomposes this item.
            Spacer(Modifier.height(topLazyColumnPadding.value))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
