package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ReceiveDeliveryAddressItemLambda(arity: Int) :
    Lambda<Unit>(arity), Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * The scope parameter is never read.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SpacerKt.a(composer, SizeKt.f(Modifier.Companion, 120f))
        }
    }

    companion object {

        /**
         * Arity 3 matches the three parameters of Function3: scope, composer and changed.
         */
        @JvmField
        val instance = ReceiveDeliveryAddressItemLambda(3)
    }
}
