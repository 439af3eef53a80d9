/*
 * Empty injector interface; the fragment component is cast to it on attach.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation;

public interface OrderCancellationFragment_GeneratedInjector {
}
