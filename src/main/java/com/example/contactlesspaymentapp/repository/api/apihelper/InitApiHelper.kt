/*
 * Forwards the payment init request unchanged to InitApiService, which sends all four values as
 * headers; a null customerGuid, client or clientVersion leaves that header out.
 */
package com.example.contactlesspaymentapp.repository.api.apihelper

import com.example.contactlesspaymentapp.repository.api.service.InitApiService

class InitApiHelper(_initApiService: InitApiService) {
    private val initApiService = _initApiService

    suspend fun initPayment(
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        storeId: Int
    ) = initApiService.initPayment(
        customerGuid,
        client,
        clientVersion,
        storeId
    )
}
