/*
 * The delete-account activity's Hilt component is cast to this type during injection.
 */
package com.telnedex.beymen.v2.presentation.deleteaccount;

public interface DeleteAccountActivity_GeneratedInjector {
}
