/*
 * Receives the token-refresh outcome that MasterPassManagerClosure18 requests on code 1419 and
 * takes no action on either result.
 */
package com.telnedex.beymen.utils;

import com.telnedex.beymen.fragment.FragmentCreditCardPayment;

class MasterPassManagerClosure18x2 implements FragmentCreditCardPayment.ResetTokenListener {
    public MasterPassManagerClosure18x2() {
    }

    @Override
    public final void onResetTokenResult(final boolean b) {
    }
}
