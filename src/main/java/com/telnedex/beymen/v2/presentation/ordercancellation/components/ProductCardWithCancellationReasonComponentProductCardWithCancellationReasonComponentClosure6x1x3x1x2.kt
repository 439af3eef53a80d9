/*
 * Composable content for one dropdown entry. It shows the captured reason's text in the primary
 * text colour at 14sp with a 20sp line height.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimary

internal class  ProductCardWithCancellationReasonComponentProductCardWithCancellationReasonComponentClosure6x1x3x1x2(val
        cancelReason: CancelReasonsItem) {
    /**
     * Called with the RowScope of the enclosing row; the text comes from the cancelReason fixed at
     * construction.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Normal450Text(cancelReason.reasonText, color = TextPrimary, fontSize =
                14.sp, lineHeight = 20.sp)
    }
}
