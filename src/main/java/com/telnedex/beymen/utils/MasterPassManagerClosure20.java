/*
 * Retrofit callback whose response and failure handlers both have empty bodies, so a call enqueued
 * with it has its outcome discarded.
 */
package com.telnedex.beymen.utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MasterPassManagerClosure20 implements Callback<Object> {
    public MasterPassManagerClosure20() {
    }

    @Override
    public final void onFailure(final Call<Object> call, final Throwable t) {
    }

    @Override
    public final void onResponse(final Call<Object> call, final Response<Object> response) {
    }
}
