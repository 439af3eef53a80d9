package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$ReceiveDeliveryAddressSheetKt` {

    @JvmField
    val receiveDeliveryAddressItemLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(1299428607, false, ReceiveDeliveryAddressItemLambda.instance)
}
