/*
 * Singleton that builds one InstallmentApiHelper over RetrofitBuilder.installmentApiService when
 * first accessed and shares it with every caller.
 */
package com.example.contactlesspaymentapp.repository

import com.example.contactlesspaymentapp.repository.api.RetrofitBuilder
import com.example.contactlesspaymentapp.repository.api.apihelper.InstallmentApiHelper

object InstallmentServiceRepository : BaseRepository() {

    val installmentApiHelper: InstallmentApiHelper =
        InstallmentApiHelper(RetrofitBuilder.installmentApiService)

}
