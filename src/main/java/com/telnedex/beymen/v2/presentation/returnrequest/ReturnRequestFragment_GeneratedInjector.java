/*
 * Marker interface that inject casts the fragment's Hilt component to.
 */
package com.telnedex.beymen.v2.presentation.returnrequest;

public interface ReturnRequestFragment_GeneratedInjector {
}
