/*
 * Holds two composable lambdas as shared single instances. Each is wrapped once by
 * composableLambdaInstance with a fixed key and tracking turned off. One is the cancel button's
 * underlined text and the other is the photo delete icon.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsProductPhotosSection {
    @JvmField
    val cancelButtonContent: ComposableLambda = composableLambdaInstance(
        577495332,
        false,
        ProductPhotosSectionLambda1
    )

    @JvmField
    val deletePhotoIcon: ComposableLambda = composableLambdaInstance(
        1513288554,
        false,
        ProductPhotosSectionLambda2
    )
}
