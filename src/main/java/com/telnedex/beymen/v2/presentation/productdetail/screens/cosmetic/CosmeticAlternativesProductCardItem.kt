package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import android.graphics.drawable.Drawable
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.CardKt
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.GlideImageKt
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.DefaultBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.LowStockColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import unnamed.ComposeNodeHelper

fun ProductCardItem(
    colorUrl: String?,
    optionDisplayName: String?,
    aboutToRunOutOfStock: Boolean?,
    isSelected: Boolean,
    actualPriceText: String?,
    onItemClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer.h(-1991269133)
    var dirty = changed
    // Each parameter owns a three-bit slot in changed; a zero slot means the caller gave no
    // stability info, so the value is compared against the stored one here.
    if ((changed and 14) == 0) {
        // 4 marks colorUrl as different from the last composition and 2 as same; later slots shift
        // the same pair left by three bits per parameter.
        dirty = changed or (if (composer2.K(colorUrl)) 4 else 2)
    }
    if ((changed and 112) == 0) {
        dirty = dirty or (if (composer2.K(optionDisplayName)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        dirty = dirty or (if (composer2.K(aboutToRunOutOfStock)) 256 else 128)
    }
    if ((changed and 7168) == 0) {
        dirty = dirty or (if (composer2.b(isSelected)) 2048 else 1024)
    }
    if ((changed and 57344) == 0) {
        dirty = dirty or (if (composer2.K(actualPriceText)) 16384 else 8192)
    }
    if ((changed and 458752) == 0) {
        // onItemClick is compared by instance, so a new lambda each call marks it changed and the
        // remembered click wrapper is rebuilt.
        dirty = dirty or (if (composer2.y(onItemClick)) 131072 else 65536)
    }
    // Skip when none of the parameters changed
    if ((dirty and 374491) == 74898 && composer2.i()) {
        composer2.D()
    } else {
        // Full width, white rectangular background and a minimum height of 66 before horizontal
        // padding of 16 on each side.
        val modifier = SizeKt.h(BackgroundKt.b(SizeKt.d(Modifier, 1.0f), Color.e, RectangleShapeKt.a), 66f, 0.0f, 2)
        val f = 16f
        val paddedModifier = PaddingKt.j(modifier, f, 0.0f, f, 0.0f, 10)
        composer2.v(4963526)
        // Only a changed onItemClick or an empty slot rebuilds the wrapper, so an unchanged click
        // keeps the same instance across recompositions.
        val clickChanged = (dirty and 458752) == 131072
        var rememberedClick = composer2.w()
        if (clickChanged || rememberedClick == Composer.Companion.a) {
            rememberedClick = { onItemClick.invoke() }
            composer2.p(rememberedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = rememberedClick as Function0<Unit>
        composer2.U(false)
        val modifierClickable = ClickableKt.c(paddedModifier, false, null, null, onClick, 7)
        // The border color is the only visual difference between a selected card and an unselected
        // one; both borders are 1 wide.
        CardKt.a(modifierClickable, RoundedCornerShapeKt.a(8f), 0L, if (isSelected) BorderStrokeKt.a(PrimaryTextColor, 1f) else BorderStrokeKt.a(DefaultBorderColor, 1f), 0f, ComposableLambdaKt.b(-2125786128, composer2, { composer3: Composer, changed2: Int ->
            if ((changed2 and 11) == 2 && composer3.i()) {
                composer3.D()
            } else {
                val spacing = 12f
                val rowModifier = SizeKt.d(PaddingKt.g(Modifier, 16f, spacing), 1.0f)
                val verticalAlignment = Alignment.Companion.k
                val spacedAligned = Arrangement.g(spacing)
                // Children sit 12 apart and are centered vertically, matching the 12 vertical
                // padding of the row.
                val rowPolicy = RowKt.a(spacedAligned, verticalAlignment, composer3, 54)
                val rowKeyHash = composer3.G()
                val rowLocalMap = composer3.m()
                val rowMaterialized = ComposedModifierKt.c(composer3, rowModifier)
                val constructor = ComposeUiNode.Companion.b
                // Nodes can only be emitted under an Applier; otherwise composition fails with an
                // exception.
                if (composer3.j() !is Applier<*>) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer3.B()
                // While inserting, a new layout node is created; otherwise the existing node at
                // this slot is reused and only updated.
                if (composer3.f()) {
                    composer3.C(constructor)
                } else {
                    composer3.n()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.g
                Updater.a(composer3, rowPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.Companion.f
                Updater.a(composer3, rowLocalMap, setLocalMap)
                val setKeyHash = ComposeUiNode.Companion.j
                // The key hash is written on first insert or when it differs from the stored one,
                // which avoids redundant updates.
                if (composer3.f() || composer3.w() != rowKeyHash) {
                    ComposeNodeHelper.updateCompositeKeyHash(rowKeyHash, composer3, rowKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.d
                Updater.a(composer3, rowMaterialized, setModifier)
                val rowScopeInstance = RowScopeInstance.a
                // The group around the optional swatch keeps slot positions stable whether or not
                // the swatch is emitted.
                composer3.v(-219760512)
                val horizontalAlignment = Alignment.Companion.m
                // Color swatch is only shown when an image url exists
                if (colorUrl != null && colorUrl.length != 0) {
                    val swatchPolicy = ColumnKt.a(Arrangement.Top, horizontalAlignment, composer3, 0)
                    val swatchKeyHash = composer3.G()
                    val swatchLocalMap = composer3.m()
                    val swatchMaterialized = ComposedModifierKt.c(composer3, Modifier)
                    if (composer3.j() !is Applier<*>) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer3.B()
                    if (composer3.f()) {
                        composer3.C(constructor)
                    } else {
                        composer3.n()
                    }
                    Updater.a(composer3, swatchPolicy, setMeasurePolicy)
                    Updater.a(composer3, swatchLocalMap, setLocalMap)
                    if (composer3.f() || composer3.w() != swatchKeyHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(swatchKeyHash, composer3, swatchKeyHash, setKeyHash)
                    }
                    Updater.a(composer3, swatchMaterialized, setModifier)
                    SurfaceKt.a(SizeKt.k(Modifier, 20f), RoundedCornerShapeKt.a, 0L, 0L, BorderStrokeKt.a(DefaultBorderColor, 1f), 0.0f, ComposableLambdaKt.b(-937677025, composer3, { composer5: Composer, changed4: Int ->
                        if ((changed4 and 11) == 2 && composer5.i()) {
                            composer5.D()
                        } else {
                            val imageModifier = Modifier
                            val contentScaleFillBounds = ContentScale.FillBounds
                            composer5.v(1593904759)
                            val urlChanged = composer5.K(colorUrl)
                            var rememberedTransform = composer5.w()
                            // The Glide request transform is rebuilt only when colorUrl changes,
                            // so an unchanged url keeps the same load call.
                            if (urlChanged || rememberedTransform == Composer.Companion.a) {
                                rememberedTransform = { glideRequest: RequestBuilder<Drawable> -> glideRequest.load(colorUrl) }
                                composer5.p(rememberedTransform)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val function1 = rememberedTransform as Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>>
                            composer5.J()
                            GlideImageKt.a(colorUrl, "Other Color Image", imageModifier, null, contentScaleFillBounds, 0.0f, null, function1, composer5, 25008, 104)
                        }
                    }), composer3, 1597446, 44)
                    composer3.q()
                }
                composer3.J()
                // Weight 1 with fill makes the text column take all remaining row width, which
                // pushes the price column to the end.
                val textColumnModifier = SizeKt.d(rowScopeInstance.c(Modifier, 1.0f, true), 1.0f)
                val top = Arrangement.Top
                val textPolicy = ColumnKt.a(top, horizontalAlignment, composer3, 0)
                val textKeyHash = composer3.G()
                val textLocalMap = composer3.m()
                val textMaterialized = ComposedModifierKt.c(composer3, textColumnModifier)
                if (composer3.j() !is Applier<*>) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer3.B()
                if (composer3.f()) {
                    composer3.C(constructor)
                } else {
                    composer3.n()
                }
                Updater.a(composer3, textPolicy, setMeasurePolicy)
                Updater.a(composer3, textLocalMap, setLocalMap)
                if (composer3.f() || composer3.w() != textKeyHash) {
                    ComposeNodeHelper.updateCompositeKeyHash(textKeyHash, composer3, textKeyHash, setKeyHash)
                }
                Updater.a(composer3, textMaterialized, setModifier)
                // A null name renders as empty text instead of being left out, which keeps the
                // column layout stable.
                val optionDisplayName2 = optionDisplayName ?: ""
                val j = PrimaryTextColor
                Medium500Text(optionDisplayName2, null, j, TextUnitKt.c(14), null, null, null, 0L, null, null, TextUnitKt.c(20), 0, false, 0, 0, null, null, composer3, 3456, 6, 130034)
                SpacerKt.a(composer3, PaddingKt.j(Modifier, 0.0f, 2f, 0.0f, 0.0f, 13))
                composer3.v(-219759391)
                // Comparison with true treats null like false, so the low-stock label only appears
                // on an explicit true.
                if (aboutToRunOutOfStock == true) {
                    Normal450Text("Tükenmek Üzere", null, LowStockColor, TextUnitKt.c(12), null, null, null, 0L, null, null, TextUnitKt.c(20), 0, false, 0, 0, null, null, composer3, 3462, 6, 130034)
                }
                composer3.J()
                composer3.q()
                // Price text is aligned to the end of its own column.
                val pricePolicy = ColumnKt.a(top, Alignment.Companion.o, composer3, 48)
                val priceKeyHash = composer3.G()
                val priceLocalMap = composer3.m()
                val priceMaterialized = ComposedModifierKt.c(composer3, Modifier)
                if (composer3.j() !is Applier<*>) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer3.B()
                if (composer3.f()) {
                    composer3.C(constructor)
                } else {
                    composer3.n()
                }
                Updater.a(composer3, pricePolicy, setMeasurePolicy)
                Updater.a(composer3, priceLocalMap, setLocalMap)
                if (composer3.f() || composer3.w() != priceKeyHash) {
                    ComposeNodeHelper.updateCompositeKeyHash(priceKeyHash, composer3, priceKeyHash, setKeyHash)
                }
                Updater.a(composer3, priceMaterialized, setModifier)
                val actualPriceText2 = actualPriceText ?: ""
                DemiBold600Text(actualPriceText2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle(j, TextUnitKt.c(14), null, null, 0L, null, 0, 0L, 16777212), composer3, 0, 0, 65534)
                // The two closes end the price column and then the row, in reverse order of
                // opening.
                composer3.q()
                composer3.q()
            }
        }), composer2, 1769472, 12)
    }
    // The scope is null when nothing read here can trigger recomposition; otherwise it reruns this
    // function with the same arguments.
    val recomposeScope = composer2.Y()
    if (recomposeScope != null) {
        // Bit 1 is forced into changed so the rerun updates the existing nodes rather than
        // treating them as a first composition.
        recomposeScope.d = { nextComposer: Composer, _: Int ->
            ProductCardItem(colorUrl, optionDisplayName, aboutToRunOutOfStock, isSelected, actualPriceText, onItemClick, nextComposer, RecomposeScopeImplKt.a(changed or 1))
        }
    }
}
