/*
 * Checks whether the current user has a MasterPass account and turns the account-status string
 * into a MasterpassUserStatus. Code 1419 refreshes the token and runs the check again with a new
 * instance of this class. Other errors go to the manager's transactionCallback when one is set. On
 * success, the characters at index 1 and index 3 of the status decide the outcome: both '1' leads
 * to a card fetch, '1' at index 1 alone gives NOT_LINKED, and anything else gives NO_ACCOUNT.
 */
package com.telnedex.beymen.utils;

import pelriren.masterpass.interfaces.CheckMasterPassListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.CheckMasterPassResult;

import com.telnedex.beymen.fragment.FragmentCreditCardPayment;

class MasterPassManagerClosure5 implements CheckMasterPassListener {
    public final MasterPassManager manager;

    public MasterPassManagerClosure5(final MasterPassManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceError(final ServiceError serviceError) {
        if (serviceError.getResponseCode().equals("1419")) {
            MasterPassManager.refreshToken(this.manager, new FragmentCreditCardPayment.ResetTokenListener() {
                @Override
                public final void onResetTokenResult(final boolean b) {
                    if (b) {
                        final MasterPassManager manager = MasterPassManagerClosure5.this.manager;
                        // operationType is set back to CHECK_END_USER before the retry, because
                        // MasterPassManagerClosure6 uses operationType to choose between the fetch
                        // callback and a status report.
                        manager.operationType = MasterPassManager.MasterpassOperationType.CHECK_END_USER;
                        // The retry uses the token and referenceNo that the refresh has just
                        // stored on the manager.
                        manager.services.checkMasterPass(manager.token, manager.referenceNo, new MasterPassManagerClosure5(manager));
                        return;
                    }
                    // When the refresh fails, the error is reported only if a transactionCallback
                    // is set; otherwise it is dropped.
                    if (MasterPassManagerClosure5.this.manager.transactionCallback != null) {
                        MasterPassManagerClosure5.this.manager.transactionCallback.onError();
                    }
                }
            });
            return;
        }
        if (this.manager.transactionCallback != null) {
            this.manager.transactionCallback.onError();
        }
    }

    @Override
    public final void onInternalError(final pelriren.masterpass.response.InternalError internalError) {
        // Internal errors carry no retry; they go straight to transactionCallback if it is set.
        if (this.manager.transactionCallback != null) {
            this.manager.transactionCallback.onError();
        }
    }

    @Override
    public final void onCheckMasterPassSuccess(final CheckMasterPassResult checkMasterPassResult) {
        // retryCount is cleared as soon as any successful check result arrives.
        this.manager.retryCount = 0;
        final String a = checkMasterPassResult.getAccountStatus();
        // The status must be at least four characters long, because characters at index 1 and
        // index 3 are read.
        final char char1 = a.charAt(1);
        final char char2 = a.charAt(3);
        // For example, "0101" has '1' at index 1 and index 3, so cards are fetched; "0100" gives
        // NOT_LINKED, and "0001" gives NO_ACCOUNT, since index 1 is checked first.
        if (char1 == '1') {
            if (char2 == '1') {
                // No fetch callback is passed, so the status is not reported here; reporting it is
                // left to the card fetch.
                this.manager.getCards(null);
                return;
            }
            // userStatus is stored on the manager before the callback runs, and no card list is
            // passed with it.
            this.manager.userStatus = MasterPassManager.MasterpassUserStatus.NOT_LINKED;
            if (this.manager.transactionCallback != null) {
                this.manager.transactionCallback.onStatusReceived(this.manager.userStatus, null);
            }
        }
        else {
            this.manager.userStatus = MasterPassManager.MasterpassUserStatus.NO_ACCOUNT;
            if (this.manager.transactionCallback != null) {
                this.manager.transactionCallback.onStatusReceived(this.manager.userStatus, null);
            }
        }
    }
}
