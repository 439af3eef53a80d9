package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ReceiveDeliveryAddressItemLambda {

    /**
     * A 120 dp spacer as a list item; the scope is never read.
     */
    @JvmField
    val instance: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(120.dp))
    }
}
