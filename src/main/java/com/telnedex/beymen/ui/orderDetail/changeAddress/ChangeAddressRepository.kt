/*
 * Wraps a ChangeAddressFactory as a read-only property, adding no behavior.
 */
package com.telnedex.beymen.ui.orderDetail.changeAddress

import com.telnedex.beymen.data.remote.factories.ChangeAddressFactory

class ChangeAddressRepository(val changeAddressFactory: ChangeAddressFactory)
