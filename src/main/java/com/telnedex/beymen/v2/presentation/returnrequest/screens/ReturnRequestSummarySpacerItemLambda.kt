package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.Unit

/**
 * List item content that emits a single 8-unit spacer between summary items.
 */
internal class ReturnRequestSummarySpacerItemLambda: (LazyItemScope, Composer, Int) -> Unit {

    companion object {
        val spacerItemLambdaHolder = ReturnRequestSummarySpacerItemLambda()
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Here the mask is 0x51 and the expected value 0x10 because this lambda takes three
        // arguments, one more than the two-argument lambdas.
        if (p3 and 0x00000051 != 0x00000010 || !p2.i()) {
            // Only the size is set. The spacer has no background, so it shows whatever lies behind
            // it.
            SpacerKt.a(p2, SizeKt.f(Modifier.Companion.b, 8))
        } else {
            p2.D()
        }
    }
}
