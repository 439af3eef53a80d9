/*
 * Singleton holding two AgreementsApiHelper instances, one wrapping
 * RetrofitBuilder.agreementsService and one wrapping retailerAgreementsService, both created once
 * when the object is first accessed.
 */
package com.example.contactlesspaymentapp.repository

import com.example.contactlesspaymentapp.repository.api.RetrofitBuilder
import com.example.contactlesspaymentapp.repository.api.apihelper.AgreementsApiHelper

object AgreementsServiceRepository : BaseRepository() {
    val agreementsApiHelper: AgreementsApiHelper =
        AgreementsApiHelper(RetrofitBuilder.agreementsService)
    val privacyNoticeApiHelper: AgreementsApiHelper =
        AgreementsApiHelper(RetrofitBuilder.retailerAgreementsService)
    private val list: ArrayList<Any?> = ArrayList<Any?>()

}
