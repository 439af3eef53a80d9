/*
 * Holds nullable delivery and billing addresses, a same-address flag and a nullable store flag.
 */
package com.telnedex.beymen.events

import com.telnedex.beymen.model.AddressModel

data class AddressNeighborhoodCheckEvent(val deliveryAddress: AddressModel?,val billingAddress : AddressModel?,val isSameAddress : Boolean,val isStoreAddress :Boolean?)
