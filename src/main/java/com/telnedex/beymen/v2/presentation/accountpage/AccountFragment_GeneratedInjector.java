/*
 * Empty type that the account fragment's component is cast to.
 */
package com.telnedex.beymen.v2.presentation.accountpage;

public interface AccountFragment_GeneratedInjector {
}
