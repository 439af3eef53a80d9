/*
 * Suspend wrappers that pass each argument straight through to InstallmentApiService and return
 * its raw body; network and HTTP failures from the service call reach the caller unchanged.
 */
package com.example.contactlesspaymentapp.repository.api.apihelper

import com.example.contactlesspaymentapp.repository.api.service.InstallmentApiService

class InstallmentApiHelper(_installmentApiService: InstallmentApiService) {

    private val installmentApiService = _installmentApiService

    suspend fun getCampaigns(
        storeId: Int,
        creditCardNumber: String,
        customerGuid: String?,
        client: String?,
        clientVersion: String?
    ) = installmentApiService.getCampaigns(
        storeId,
        creditCardNumber,
        customerGuid,
        client,
        clientVersion
    )

    /**
     * Takes storeId first but passes the arguments in the service's order, headers first. Only the
     * position against the service signature matters, because Retrofit binds each value by its
     * annotation.
     */
    suspend fun getInstallments(
        storeId: Int,
        creditCardNumber: String,
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        code: Long?
    ) = installmentApiService.getInstallments(
        customerGuid,
        client,
        clientVersion,
        storeId,
        creditCardNumber,
        code
    )

    /**
     * A null TransactionCode, Price or BinNumber drops that query parameter from the request.
     */
    suspend fun getCraftgateInstallments(
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        TransactionCode: Int?,
        Price: Double?,
        BinNumber: Int?

    ) = installmentApiService.getCraftgateInstallments(
        customerGuid,
        client,
        clientVersion,
        TransactionCode, Price, BinNumber
    )
}
