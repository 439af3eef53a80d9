package com.telnedex.beymen.v2.presentation.returnrequest.sheets


object `ComposableSingletons$ReceiveDeliveryAddressSheetKt` {

    @JvmField
    val receiveDeliveryAddressItemLambda = ReceiveDeliveryAddressItemLambda.instance
}
