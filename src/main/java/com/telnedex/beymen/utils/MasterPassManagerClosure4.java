/*
 * Receives the token-refresh response. On success it stores the new token and reference number on
 * the manager and reports true to the waiting listener; otherwise it reports false. Network
 * failures also report false, so a flow that is waiting on the refresh hears back either way.
 */
package com.telnedex.beymen.utils;

import com.telnedex.beymen.fragment.FragmentCreditCardPayment;
import com.telnedex.beymen.model.MasterPassTokenModel;

import retrofit2.Call;
import retrofit2.Response;

class MasterPassManagerClosure4 extends CustomRetrofitCallback<MasterPassTokenModel> {
    public final MasterPassManager manager;
    public final FragmentCreditCardPayment.ResetTokenListener listener;

    public MasterPassManagerClosure4(final MasterPassManager manager, final FragmentCreditCardPayment.ResetTokenListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onFailureReceived(final Call<MasterPassTokenModel> call, final Throwable t) {
        // A transport failure is reported the same way as a bad response, so the listener gets no
        // separate error.
        this.listener.onResetTokenResult(false);
    }

    @Override
    public final void onResponseReceived(final Call<MasterPassTokenModel> call, final Response<MasterPassTokenModel> response) {
        // A null, unsuccessful or empty response reports false, so the waiting flow still
        // resumes.
        if (response != null && response.isSuccessful() && response.body() != null) {
            // Both token and referenceNo are written before the listener runs, because retries
            // such as the one in MasterPassManagerClosure5 read them from the manager.
            this.manager.token = response.body().getToken();
            this.manager.referenceNo = response.body().getReferenceNo();
            this.listener.onResetTokenResult(true);
        } else {
            this.listener.onResetTokenResult(false);
        }
    }
}
