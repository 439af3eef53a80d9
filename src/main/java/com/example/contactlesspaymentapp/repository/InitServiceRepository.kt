/*
 * Singleton exposing one InitApiHelper built around RetrofitBuilder.initApiService, created on the
 * object's first access.
 */
package com.example.contactlesspaymentapp.repository

import com.example.contactlesspaymentapp.repository.api.RetrofitBuilder
import com.example.contactlesspaymentapp.repository.api.apihelper.InitApiHelper

object InitServiceRepository : BaseRepository() {

    val initApiHelper: InitApiHelper = InitApiHelper(RetrofitBuilder.initApiService)

}
