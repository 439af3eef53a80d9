package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.TextUnitKt

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.TextColor

import kotlin.Unit

import unnamed.ComposeNodeHelper

/**
 * Header item of the return summary: a full-width padded column holding the success title, with a
 * divider below it.
 */
internal class ReturnRequestSummarySuccessTitleLambda : (LazyItemScope, Composer, Int) -> Unit {

    companion object {
        val successTitleLambdaHolder = ReturnRequestSummarySuccessTitleLambda()
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if (p3 and 0x00000051 != 0x00000010 || !p2.i()) {
            // The order matters: the background is applied before the padding, so the 16-unit
            // padding stays inside the colored area.
            val modifier = Modifier.Companion.b.let {
                val fillMaxWidth = SizeKt.d(it, 1f)
                BackgroundKt.b(fillMaxWidth, BackgroundColor, RectangleShapeKt.a)
            }.let {
                PaddingKt.f(it, 16)
            }

            val rememberIs = ColumnKt.a(Arrangement.c, Alignment.Companion.m, p2, 0x00000000)

            // This value is read before the node is created and compared again below, so the key
            // hash is only set when it is new or has changed.
            val i = p2.G()
            val rememberComposedModifier = p2.m()
            val modifier2 = ComposedModifierKt.c(p2, modifier)
            val function1 = ComposeUiNode.Companion.b
            // Any other applier type fails right away instead of building a node the layout cannot
            // hold.
            if (p2.j() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            } else {
                p2.B()
                // A new node is created on the first pass; later passes reuse the existing node.
                if (p2.f()) {
                    p2.C(function1)
                } else {
                    p2.n()
                }
                val function2 = ComposeUiNode.Companion.g
                Updater.a(p2, rememberIs, function2)
                val function3 = ComposeUiNode.Companion.f
                Updater.a(p2, rememberComposedModifier, function3)
                val function4 = ComposeUiNode.Companion.j

                // The hash is written on insertion, or when the stored value differs from i.
                if (p2.f() || p2.w() != i) {
                    ComposeNodeHelper.setCompositeKeyHash(i, p2, i, function4)
                }

                val function5 = ComposeUiNode.Companion.d
                Updater.a(p2, modifier2, function5)
                val rememberValue = StringResources_androidKt.b(p2, R.string.returnable_success_title)
                // 15 is the text size and 24 is the line height passed in slot 11 below.
                val pxToSp = TextUnitKt.c(15)
                val pxToSp2 = TextUnitKt.c(24)
                Medium500Text(
                    rememberValue,
                    null,
                    TextColor,
                    pxToSp,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    pxToSp2,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    p2,
                    0x00000D80,
                    0x00000006,
                    0x0001FBF2
                )
                // Ends the column node, so the divider is drawn outside the padded background and
                // not inside it.
                p2.q()
                Divider(
                    null,
                    0L,
                    p2,
                    0x00000000,
                    0x00000003
                )
            }
        } else {
            p2.D()
        }
    }
}
