/*
 * Handles a saved-card fetch and routes the result by the manager's operationType. In GET_CARDS
 * mode the cards go to the fetch callback; in any other mode they become a LINKED_WITH_CARDS
 * status on the transaction callback. Code 1419 refreshes the token through
 * MasterPassManagerClosure6x1, which retries the fetch. Errors go to the fetch callback when one
 * is present, and otherwise to the transaction callback.
 */
package com.telnedex.beymen.utils;

import pelriren.masterpass.interfaces.GetCardsListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.GetCardsResult;

class MasterPassManagerClosure6 implements GetCardsListener {
    public final MasterPassManager manager;
    /**
     * May be null, as the error paths check for it; when it is set, it takes errors ahead of the
     * manager's transactionCallback.
     */
    public final MasterpassGetCardsCallback callback;

    public MasterPassManagerClosure6(final MasterPassManager manager, final MasterpassGetCardsCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onServiceError(final ServiceError serviceError) {
        if (serviceError.getResponseCode().equals("1419")) {
            MasterPassManager.refreshToken(this.manager, new MasterPassManagerClosure6x1(this));
            return;
        }
        // Only one callback is told of the error: a set fetch callback keeps the error from
        // reaching transactionCallback.
        if (this.callback != null) {
            this.callback.onError();
            return;
        }
        if (this.manager.transactionCallback != null) {
            this.manager.transactionCallback.onError();
        }
    }

    /**
     * Internal errors are reported as service errors are: to the fetch callback, else to the
     * transaction callback.
     */
    @Override
    public final void onInternalError(final pelriren.masterpass.response.InternalError internalError) {
        if (this.callback != null) {
            this.callback.onError();
            return;
        }
        if (this.manager.transactionCallback != null) {
            this.manager.transactionCallback.onError();
        }
    }

    @Override
    public final void onGetCardsSuccess(final GetCardsResult getCardsResult) {
        // retryCount is cleared before the cards are routed.
        this.manager.retryCount = 0;
        // GET_CARDS mode needs a non-null fetch callback, because it is called here without a
        // check.
        if (this.manager.operationType == MasterPassManager.MasterpassOperationType.GET_CARDS) {
            // The cast means the list the library returns must be an ArrayList at run time.
            this.callback.onCardsLoaded((java.util.ArrayList<pelriren.masterpass.data.MasterPassCard>) getCardsResult.getCards());
            return;
        }
        // Outside GET_CARDS mode, as after the CHECK_END_USER check in MasterPassManagerClosure5,
        // the status is stored on the manager and the cards are sent along with it.
        this.manager.userStatus = MasterPassManager.MasterpassUserStatus.LINKED_WITH_CARDS;
        if (this.manager.transactionCallback != null) {
            this.manager.transactionCallback.onStatusReceived(this.manager.userStatus, (java.util.ArrayList) getCardsResult.getCards());
        }
    }
}
