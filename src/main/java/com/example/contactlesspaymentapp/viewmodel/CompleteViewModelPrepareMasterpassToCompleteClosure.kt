/*
 * Requests the Masterpass preparation step for a transaction, identified by a code plus customer
 * and client fields, and reports it through a LiveDataScope as loading followed by either a parsed
 * success or a classified error. Its flow matches the GarantiPay closure except that failures
 * which are neither HTTP errors nor timeouts get the fixed message.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope

import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.PrepareToMasterpassResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource

import java.net.SocketTimeoutException

import retrofit2.HttpException

internal class CompleteViewModelPrepareMasterpassToCompleteClosure(
    private val prepareToCompleteRequestModel: PrepareToCompleteRequestModel
) : suspend (LiveDataScope<Resource<Any>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Any>>) {
        // Loading goes out before the network call, so an observer sees it even when the call
        // fails at once.
        scope.emit(Resource.loading())

        try {
            val prepareToCompleteResponse =
                TransactionServiceRepository.transactionApiHelper.transactionApiService.prepareMasterpassToComplete(
                    prepareToCompleteRequestModel.code,
                    prepareToCompleteRequestModel.customerGuid,
                    prepareToCompleteRequestModel.client,
                    prepareToCompleteRequestModel.clientVersion
                )

            // The body is read as a character stream, mapped to PrepareToMasterpassResponseModel
            // by the shared Gson instance, and closed by use before success is emitted.
            scope.emit(
                Resource.success(
                    prepareToCompleteResponse.use { body ->
                        IntentUtil.gson.fromJson(
                            body.charStream(),
                            PrepareToMasterpassResponseModel::class.java
                        )
                    }
                )
            )
        }
        catch (throwable: Exception) {
            // Only HttpException carries a status code; a timeout keeps its message, and every
            // other exception, including Gson parse errors raised inside use, gets the fixed text.
            when (throwable) {
                is HttpException -> {
                    // 400 and 422/500 responses are turned into error resources by separate helpers
                    when (throwable.code()) {
                        400 -> scope.emit(Resource.badRequestError(throwable))
                        422, 500 -> scope.emit(Resource.unprocessableOrServerError(throwable))
                        else -> scope.emit(Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz."))
                    }
                }
                is SocketTimeoutException -> {
                    scope.emit(Resource.error(null, throwable.message ?: "Bağlantı Hatası"))
                }
                else -> scope.emit(Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz."))
            }
        }
    }
}
