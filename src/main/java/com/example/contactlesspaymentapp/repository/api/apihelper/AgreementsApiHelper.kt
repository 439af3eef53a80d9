/*
 * Forwards agreement document requests to the AgreementsService it is given. Either of
 * RetrofitBuilder's two AgreementsService properties fits the constructor, and the one passed
 * decides which base address is called.
 */
package com.example.contactlesspaymentapp.repository.api.apihelper

import com.example.contactlesspaymentapp.repository.api.service.AgreementsService

class AgreementsApiHelper(_agreementsService: AgreementsService) {

    private val agreementsService = _agreementsService

    suspend fun getRemoteSales(paymentMethod: String, code: Long?) =
        agreementsService.getRemoteSales(paymentMethod, code)

    suspend fun getPreinfo(paymentMethod: String, code: Long?) =
        agreementsService.getPreinfo(paymentMethod, code)

    suspend fun getPrivacyNotice() =
        agreementsService.getPrivacyNotice()

}
