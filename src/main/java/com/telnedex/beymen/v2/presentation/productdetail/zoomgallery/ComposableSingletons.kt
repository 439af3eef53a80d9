package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery

import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.PainterResources_androidKt
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.ThumbnailBorderColor

// Shared composable lambdas for the product detail zoom gallery
internal object ComposableSingletons {
    // Placeholder image drawn inside a gallery thumbnail
    val placeholderImage = ComposableLambdaImpl(
        -699273516,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.i()) {
                // Skipping is allowed only when the changed bits report no change and the composer
                // permits skipping.
                composer.D()
            } else {
                // The image gets no content description, so accessibility services treat it as
                // decorative.
                ImageKt.a(
                    PainterResources_androidKt.a(R.drawable.beymen_home_placeholder, composer, 6),
                    null,
                    null,
                    null,
                    ContentScale.Companion.f,
                    0.0f,
                    null,
                    composer,
                    24632,
                    108
                )
            }
        },
        false
    )

    // Bordered thumbnail card holding the placeholder image
    val placeholderThumbnail = ComposableLambdaImpl(
        213844977,
        { _: LazyItemScope, _: Int, composer: Composer, changed: Int ->
            if ((changed and 0x281) == 128 && composer.i()) {
                // Lambdas have four parameters, so the skip check masks bits 0x281 and expects
                // exactly 128.
                composer.D()
            } else {
                // The card is 46 by 64 with 5-corner rounding and a 1-wide ThumbnailBorderColor
                // border.
                CardKt.a(
                    SizeKt.f(
                        SizeKt.o(Modifier.Companion.b, 46),
                        64
                    ),
                    RoundedCornerShapeKt.a(5),
                    0L,
                    BorderStrokeKt.a(ThumbnailBorderColor, 1),
                    0.0f,
                    placeholderImage,
                    composer,
                    1597446,
                    44
                )
            }
        },
        false
    )
}
