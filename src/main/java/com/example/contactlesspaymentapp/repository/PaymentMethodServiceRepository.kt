/*
 * Singleton that builds one PaymentMethodApiHelper over RetrofitBuilder.paymentApiService when
 * first accessed and shares it with every caller.
 */
package com.example.contactlesspaymentapp.repository

import com.example.contactlesspaymentapp.repository.api.RetrofitBuilder
import com.example.contactlesspaymentapp.repository.api.apihelper.PaymentMethodApiHelper

object PaymentMethodServiceRepository : BaseRepository() {

    val paymentMethodApiHelper: PaymentMethodApiHelper =
        PaymentMethodApiHelper(RetrofitBuilder.paymentApiService)

}
