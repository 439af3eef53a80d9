package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.runtime.Composer

import kotlin.Unit

/**
 * Shared stateless content with an empty body. When the condition holds, nothing is emitted.
 */
internal class ReturnRequestPlaceholderLambda : (Composer, Int) -> Unit {

    companion object {
        val placeholderLambda = ReturnRequestPlaceholderLambda()
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The same bit test as the other content lambdas; only the else branch skips to the group end.
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
        } else {
            composer.skipToGroupEnd()
        }
    }
}
