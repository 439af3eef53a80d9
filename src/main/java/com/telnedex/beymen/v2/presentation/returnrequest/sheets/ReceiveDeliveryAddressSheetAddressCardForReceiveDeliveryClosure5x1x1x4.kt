package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class ReceiveDeliveryAddressSheetAddressCardForReceiveDeliveryClosure5x1x1x4(
    private val icon: MutableIntState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Redraws unless Compose reports the inputs unchanged and the composer may skip; icon is
        // read here so state changes recompose this lambda.
        if ((changed and 0x0000000B) != 0x00000002 || !composer.skipping) {
            Icon(painterResource(icon.intValue), null, Modifier.size(26.dp))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
