/*
 * Exposes transaction endpoints as suspend functions that forward their arguments unchanged and in
 * the same order to TransactionApiService, returning its raw ResponseBody. Nothing is checked or
 * cached here. A null code that fills a path segment makes Retrofit throw IllegalArgumentException
 * while building the request, and a non-2xx reply surfaces as HttpException. The helper sets no
 * order between prepare, init and complete calls, so the caller decides the sequence.
 */
package com.example.contactlesspaymentapp.repository.api.apihelper

import com.example.contactlesspaymentapp.model.request.CompleteCraftgateMasterpassRequestModel
import com.example.contactlesspaymentapp.model.request.CompleteCraftgateTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteGarantiPayRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteMasterpassRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.request.GenerateMasterpassTokenRequestModel
import com.example.contactlesspaymentapp.model.request.TransactionRequestBody
import com.example.contactlesspaymentapp.repository.api.service.TransactionApiService

class TransactionApiHelper(_apiService: TransactionApiService) {
    /**
     * Public, unlike the service fields of the other helpers, so callers can also use the service
     * directly.
     */
    val transactionApiService = _apiService

    /**
     * Here code travels as a query parameter, so a null code is left out instead of causing a
     * throw.
     */
    suspend fun initGarantiPay(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?
    ) = transactionApiService.initGarantiPay(
        code,
        customerGuid,
        client,
        clientVersion
    )

    /**
     * code fills a path segment and must be non-null; Gson serializes the body model to JSON.
     */
    suspend fun completeGarantiPay(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        completeGarantiPayRequestBodyModel: CompleteGarantiPayRequestBodyModel
    ) = transactionApiService.completeGarantiPay(
        code,
        customerGuid,
        client,
        clientVersion,
        completeGarantiPayRequestBodyModel
    )

    /**
     * A GET with no body; code must be non-null because it fills the path.
     */
    suspend fun prepareGarantiPayToComplete(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?

    ) = transactionApiService.prepareGarantiPayToComplete(
        code,
        customerGuid,
        client,
        clientVersion
    )


    /**
     * store is a non-null Int sent as a query parameter, so store 3 adds ?store=3 to the
     * prepare-to-complete path.
     */
    suspend fun prepareCreditCardToComplete(
        code: Long?,
        store: Int,
        customerGuid: String?,
        client: String?,
        clientVersion: String?
    ) = transactionApiService.prepareCreditCardToComplete(
        code,
        store,
        customerGuid,
        client,
        clientVersion
    )

    /**
     * A POST without a body model; only the path code and the three headers carry data.
     */
    suspend fun completeCreditCard3d(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?
    ) = transactionApiService.completeCreditCard3d(
        code,
        customerGuid,
        client,
        clientVersion
    )

    /**
     * A POST that sends the CompleteTransactionRequestBodyModel together with the path code.
     */
    suspend fun prepareCreditCard3dToComplete(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        completeRequestBody: CompleteTransactionRequestBodyModel
    ) = transactionApiService.prepareCreditCard3dToComplete(
        code,
        customerGuid,
        client,
        clientVersion,
        completeRequestBody
    )

    /**
     * Takes the same body type as prepareCreditCard3dToComplete but posts it to the credit_card
     * complete path.
     */
    suspend fun completeCreditCardTransaction(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        completeRequestBody: CompleteTransactionRequestBodyModel
    ) = transactionApiService.completeCreditCardTransaction(
        code,
        customerGuid,
        client,
        clientVersion,
        completeRequestBody
    )

    /**
     * A GET on the bkm prepare-to-complete path; the response body comes back unparsed.
     */
    suspend fun prepareBkmToComplete(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?
    ) = transactionApiService.prepareBkmToComplete(
        code,
        customerGuid,
        client,
        clientVersion
    )

    /**
     * A GET on the masterpass prepare-to-complete path; code must be non-null.
     */
    suspend fun prepareMasterpassToComplete(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?
    ) = transactionApiService.prepareMasterpassToComplete(
        code,
        customerGuid,
        client,
        clientVersion
    )

    /**
     * Posts CompleteMasterpassRequestBodyModel as JSON under the transaction's code.
     */
    suspend fun completeMasterpass(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        completeMasterpassRequestBodyModel: CompleteMasterpassRequestBodyModel
    ) = transactionApiService.completeMasterpass(
        code,
        customerGuid,
        client,
        clientVersion,
        completeMasterpassRequestBodyModel
    )

    /**
     * contentType goes through Retrofit's Content-Type handling and overrides the media type of
     * the Gson body; a malformed value makes Retrofit throw IllegalArgumentException. The store
     * argument is the whole request body.
     */
    suspend fun createTransaction(
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        contentType: String,
        store: TransactionRequestBody
    ) = transactionApiService.createTransaction(
        customerGuid,
        client,
        clientVersion,
        contentType,
        store
    )

    /**
     * code is non-null here, so the null path failure cannot happen. On this bodiless GET,
     * contentType is sent as an ordinary header.
     */
    suspend fun getTransaction(
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        contentType: String,
        code: Long

    ) = transactionApiService.getTransaction(
        customerGuid,
        client,
        clientVersion,
        contentType,
        code
    )

    /**
     * A POST whose code is a query parameter, so a null code is left out instead of causing a
     * throw.
     */
    suspend fun completeCraftgateGarantiPay(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?
    ) = transactionApiService.completeCraftgateGarantiPay(
        code,
        customerGuid,
        client,
        clientVersion
    )

    /**
     * Takes no transaction code; the request carries only the headers and the token request model.
     */
    suspend fun generateMasterpassToken(
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        generateMasterpassTokenRequestModel: GenerateMasterpassTokenRequestModel
    ) = transactionApiService.generateMasterpassToken(
        customerGuid,
        client,
        clientVersion,
        generateMasterpassTokenRequestModel
    )

    /**
     * This method, completeCraftgateMasterpassThreeDs and completeCraftgateMasterpass all post the
     * same CompleteCraftgateMasterpassRequestModel type and differ only in endpoint path.
     */
    suspend fun initCraftgateMasterpassThreeDs(
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        completeMasterpassRequestBodyModel: CompleteCraftgateMasterpassRequestModel
    ) = transactionApiService.initCraftgateMasterpassThreeDs(
        customerGuid,
        client,
        clientVersion,
        completeMasterpassRequestBodyModel
    )

    /**
     * Same body type as initCraftgateMasterpassThreeDs, sent to the three-ds complete path.
     */
    suspend fun completeCraftgateMasterpassThreeDs(
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        completeMasterpassRequestBodyModel: CompleteCraftgateMasterpassRequestModel
    ) = transactionApiService.completeCraftgateMasterpassThreeDs(
        customerGuid,
        client,
        clientVersion,
        completeMasterpassRequestBodyModel
    )

    /**
     * Same body type again, sent to the complete path without the three-ds segment.
     */
    suspend fun completeCraftgateMasterpass(
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        completeMasterpassRequestBodyModel: CompleteCraftgateMasterpassRequestModel
    ) = transactionApiService.completeCraftgateMasterpass(
        customerGuid,
        client,
        clientVersion,
        completeMasterpassRequestBodyModel
    )

    /**
     * Takes CompleteCraftgateTransactionRequestBodyModel, while completeCraftgateCreditCard takes
     * CompleteTransactionRequestBodyModel.
     */
    suspend fun initCraftgateCreditCardThreeDs(
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        completeRequestBody: CompleteCraftgateTransactionRequestBodyModel
    ) = transactionApiService.initCraftgateCreditCardThreeDs(
        customerGuid,
        client,
        clientVersion,
        completeRequestBody
    )

    /**
     * code fills a path segment and must be non-null; the body type matches the credit card
     * complete methods.
     */
    suspend fun completeCraftgateCreditCard(
        code: Long?,
        customerGuid: String?,
        client: String?,
        clientVersion: String?,
        completeRequestBody: CompleteTransactionRequestBodyModel
    ) = transactionApiService.completeCraftgateCreditCard(
        code,
        customerGuid,
        client,
        clientVersion,
        completeRequestBody
    )
}
