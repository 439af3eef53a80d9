/*
 * Wraps a list of CancelReturnItem entries into one request object.
 */
package com.telnedex.beymen.model.responses.easyreturn

data class CancelReturnItemRequest(val items: List<CancelReturnItem>)
