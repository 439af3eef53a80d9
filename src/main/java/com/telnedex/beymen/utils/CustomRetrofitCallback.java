package com.telnedex.beymen.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telnedex.beymen.BeymenApplication;

import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes every response to handleResponse, whether successful or not; failures other than an SSL
 * handshake error go to onGeneralFailure.
 */
public abstract class CustomRetrofitCallback<T> implements Callback<T> {

    public void onGeneralFailure(){}

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // SSL handshake failures never call onGeneralFailure, so the caller gets no callback for
        // them; a certificate cause also shows a dialog.
        if (t instanceof SSLHandshakeException) {
            if (t.getCause() instanceof CertificateException) {
                ConnectionExceptionDialogUtil.show(BeymenApplication.instance.currentActivity);
            }
            FirebaseCrashlytics.getInstance().log("ssl handshake exception");
            FirebaseCrashlytics.getInstance().recordException(t);
        } else {
            onGeneralFailure();
        }
    }

    abstract public void handleResponse(Response response);

    @Override
    public final void onResponse(Call<T> call, Response<T> response){
        handleResponse(response);
    }
}
