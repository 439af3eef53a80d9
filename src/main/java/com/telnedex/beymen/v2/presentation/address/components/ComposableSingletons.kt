package com.telnedex.beymen.v2.presentation.address.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnitKt
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.AppText
import com.telnedex.beymen.v2.presentation.ui.theme.TextButtonColor
import com.telnedex.beymen.v2.presentation.utils.formatDisplayText

internal object ComposableSingletons {
    object DeleteAddressComponentKt {
        // Content of the cancel TextButton
        @JvmField
        val textButtonLambda: ComposableLambdaImpl = ComposableLambdaImpl(
            { scope: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51).toLong() == 16L && composer.i()) {
                    composer.D()
                } else {
                    // Cancel label in 13sp text with a 24sp line height and 0.5 letter spacing.
                    AppText(
                        formatDisplayText(StringResources_androidKt.b(composer, R.string.text_cancel)),
                        null, TextButtonColor
                        , TextUnitKt.c(13),
                        textDecoration = TextDecoration.c,
                        lineHeight = TextUnitKt.c(24),
                        letterSpacing = TextUnitKt.b(0.5),
                        composer = composer
                    )
                }
            }, -1665308159, false)
    }
}
