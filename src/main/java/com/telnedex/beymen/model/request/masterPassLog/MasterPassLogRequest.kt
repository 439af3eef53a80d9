/*
 * Groups the customer id, date and type of a process; each may be null.
 */
package com.telnedex.beymen.model.request.masterPassLog

data class MasterPassLogRequest(
    var customerId: Int? = null,
    var processDate: String? = null,
    var processType: String? = null
)
