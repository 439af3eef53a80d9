package com.telnedex.beymen.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telnedex.beymen.BeymenApplication;

import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes every response to onResponseReceived (by default handleResponse), whether successful or
 * not; failures other than an SSL handshake error go to onFailureReceived (by default
 * onGeneralFailure).
 */
public abstract class CustomRetrofitCallback<T> implements Callback<T> {

    public void onGeneralFailure(){}

    public void onFailureReceived(Call<T> call, Throwable t) {
        onGeneralFailure();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // SSL handshake failures never call onFailureReceived, so the caller gets no callback for
        // them; a certificate cause also shows a dialog.
        if (t instanceof SSLHandshakeException) {
            if (t.getCause() instanceof CertificateException) {
                ConnectionExceptionDialogUtil.show(BeymenApplication.getInstance().getCurrentActivity());
            }
            FirebaseCrashlytics.getInstance().log("ssl handshake exception");
            FirebaseCrashlytics.getInstance().recordException(t);
        } else {
            onFailureReceived(call, t);
        }
    }

    public void handleResponse(Response response) {}

    public void onResponseReceived(Call<T> call, Response<T> response) {
        handleResponse(response);
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response){
        onResponseReceived(call, response);
    }
}
