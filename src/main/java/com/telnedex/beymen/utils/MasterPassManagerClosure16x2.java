/*
 * Ignores the outcome of a token reset, so handing it to refreshToken renews the token with no
 * follow-up step.
 */
package com.telnedex.beymen.utils;

import com.telnedex.beymen.fragment.FragmentCreditCardPayment;

class MasterPassManagerClosure16x2 implements FragmentCreditCardPayment.ResetTokenListener {
    @Override
    public final void onResetTokenResult(boolean isSuccess) {
        // Nothing to do with the result
    }

    public MasterPassManagerClosure16x2() {}
}
