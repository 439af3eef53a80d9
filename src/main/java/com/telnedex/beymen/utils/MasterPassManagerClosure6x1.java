package com.telnedex.beymen.utils;

import com.telnedex.beymen.fragment.FragmentCreditCardPayment;

/**
 * Runs after a token refresh for a card fetch. Success retries the fetch with the fetch callback, and
 * failure goes to the fetch callback or else the transaction callback.
 */
class MasterPassManagerClosure6x1 implements FragmentCreditCardPayment.ResetTokenListener {
    public final MasterPassManagerClosure6 parent;

    public MasterPassManagerClosure6x1(final MasterPassManagerClosure6 parent) {
        this.parent = parent;
    }

    @Override
    public final void onResetTokenResult(final boolean b) {
        if (b) {
            // The retry passes the original callback so it receives the cards.
            this.parent.manager.getCards(this.parent.callback);
            return;
        }
        if (this.parent.callback != null) {
            this.parent.callback.onError();
            return;
        }
        if (this.parent.manager.transactionCallback != null) {
            this.parent.manager.transactionCallback.onError();
        }
    }
}
