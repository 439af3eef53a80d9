/*
 * Empty type that the address activity's component is cast to.
 */
package com.telnedex.beymen.v2.presentation.address;

public interface AddressActivityV2_GeneratedInjector {
}
