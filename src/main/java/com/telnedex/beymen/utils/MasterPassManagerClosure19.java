/*
 * Handles the result of deleting a saved MasterPass card. It keeps the card id, activity and
 * caller's callback so that the same delete can be issued again. On code 1419 the token is
 * refreshed, and when the refresh succeeds deleteCard is called again with the stored values;
 * other service errors and internal errors go to showError. Success resets retryCount, logs a
 * Delete step and then notifies the callback.
 */
package com.telnedex.beymen.utils;

import pelriren.masterpass.interfaces.DeleteCardListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.DeleteCardResult;

import com.telnedex.beymen.activity.ActivityPayment;
import com.telnedex.beymen.activity.BaseActivity;
import com.telnedex.beymen.fragment.FragmentCreditCardPayment;

class MasterPassManagerClosure19 implements DeleteCardListener {
    public final MasterPassManager manager;
    public final MasterpassDeleteCardCallback callback;
    public final String cardId;
    public final BaseActivity activity;

    /**
     * The activity arrives as an ActivityPayment but is stored as a BaseActivity, so the retry
     * must cast it back to call deleteCard.
     */
    public MasterPassManagerClosure19(final MasterPassManager manager, final MasterpassDeleteCardCallback callback, final String cardId, final ActivityPayment activity) {
        this.manager = manager;
        this.callback = callback;
        this.cardId = cardId;
        this.activity = activity;
    }

    @Override
    public final void onServiceError(final ServiceError serviceError) {
        if (serviceError.getResponseCode().equals("1419")) {
            // On "1419" the token is refreshed and the delete is retried once the refresh
            // succeeds. When the refresh fails, the callback is told of the error.
            MasterPassManager.refreshToken(this.manager, new FragmentCreditCardPayment.ResetTokenListener() {
                @Override
                public final void onResetTokenResult(final boolean b) {
                    if (b) {
                        // The retry calls deleteCard with the same card id, activity and callback,
                        // so the caller's callback still gets the final result.
                        MasterPassManagerClosure19.this.manager.deleteCard(MasterPassManagerClosure19.this.cardId, (ActivityPayment) MasterPassManagerClosure19.this.activity, MasterPassManagerClosure19.this.callback);
                        return;
                    }
                    MasterPassManagerClosure19.this.callback.onError();
                }
            });
            return;
        }
        // Service errors other than 1419 never reach the callback; they are only shown through
        // showError.
        MasterPassManager.showError(this.manager, serviceError.getResponseCode(), serviceError.getResponseDesc(), false, false);
    }

    @Override
    public final void onInternalError(final pelriren.masterpass.response.InternalError internalError) {
        // Unlike the other handlers here, the internal error's description, not its code, is
        // passed as the message text.
        MasterPassManager.showError(this.manager, internalError.getErrorCode(), internalError.getErrorDesc(), false, true);
    }

    @Override
    public final void onDeleteCardSuccess(final DeleteCardResult deleteCardResult) {
        // The retry counter is cleared and the Delete step is logged before the caller hears of
        // the success.
        this.manager.retryCount = 0;
        MasterPassManager.logProcess(this.manager, "Delete");
        this.callback.onSuccess();
    }
}
