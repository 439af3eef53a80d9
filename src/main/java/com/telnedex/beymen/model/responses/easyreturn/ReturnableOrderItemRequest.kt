/*
 * Collects the order, address, cargo code and items for a return, keyed by the exact property
 * names.
 */
package com.telnedex.beymen.model.responses.easyreturn

data class ReturnableOrderItemRequest(
        val OrderID: Int,
        val AddressID: Int,
        val CargoCompanyCode: String,
        val items: List<CancelReturnItem>,
        val IsAlternativeDelivery:Boolean
)
