/*
 * Holds a shared composable lambda that draws nothing. When the changed bits match and the
 * composer is skipping, it jumps to its group end.
 */
package com.telnedex.beymen.v2.presentation.basket.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    val sectionTitleLambda: ComposableLambda = composableLambdaInstance(
        -554618705,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    )
}
