package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

// Lazy list item that only adds a spacer with 8dp top padding.
val cosmeticAlternativesLambda: ComposableLambdaImpl = ComposableLambdaImpl(1982576117, { _: LazyItemScope, composer: Composer, changed: Int ->
    if ((changed and 81) != 16 || !composer.i()) {
        // The skip test uses the low bits of changed: when they equal 16 the item's inputs are
        // reported unchanged and the composer may reuse the previous output.
        SpacerKt.a(composer, PaddingKt.j(Modifier, 0.0f, 8f, 0.0f, 0.0f, 13));
    } else {
        // Skipping here keeps the earlier spacer in place instead of emitting it again.
        composer.D();
    }
}, false)
