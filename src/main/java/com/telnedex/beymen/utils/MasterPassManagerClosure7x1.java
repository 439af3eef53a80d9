/*
 * After a token refresh during account linking, success runs linkAccount again with the original
 * activity and callback, and failure reports onError to that callback.
 */
package com.telnedex.beymen.utils;

import com.telnedex.beymen.fragment.FragmentCreditCardPayment;

class MasterPassManagerClosure7x1 implements FragmentCreditCardPayment.ResetTokenListener {
    public final MasterPassManagerClosure7 parent;

    public MasterPassManagerClosure7x1(final MasterPassManagerClosure7 parent) {
        this.parent = parent;
    }

    @Override
    public final void onResetTokenResult(final boolean b) {
        if (b) {
            this.parent.manager.linkAccount(this.parent.activity, this.parent.callback);
            return;
        }
        this.parent.callback.onError();
    }
}
