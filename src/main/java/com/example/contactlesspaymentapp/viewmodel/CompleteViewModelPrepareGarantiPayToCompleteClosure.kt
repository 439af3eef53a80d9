/*
 * Asks the transaction service to prepare a GarantiPay payment for completion, keyed by a code and
 * client fields, and turns the outcome into Resource values emitted on a LiveDataScope. A loading
 * value goes out first, then one success holding the parsed response or one error value.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope

import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.PrepareGarantiPayToCompleteResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource

import java.net.SocketTimeoutException

import retrofit2.HttpException

internal class CompleteViewModelPrepareGarantiPayToCompleteClosure(
    private val prepareToCompleteRequestModel: PrepareToCompleteRequestModel
) : suspend (LiveDataScope<Resource<Any>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Any>>) {
        scope.emit(Resource.loading())

        try {
            val prepareToCompleteResponse =
                TransactionServiceRepository.transactionApiHelper.transactionApiService.prepareGarantiPayToComplete(
                    prepareToCompleteRequestModel.code,
                    prepareToCompleteRequestModel.customerGuid,
                    prepareToCompleteRequestModel.client,
                    prepareToCompleteRequestModel.clientVersion
                )

            // The raw body is parsed into the response model and closed by use whether parsing
            // succeeds or throws.
            scope.emit(Resource.success(prepareToCompleteResponse.use { IntentUtil.gson.fromJson(it.charStream(),
                PrepareGarantiPayToCompleteResponseModel::class.java) }))
        }
        catch (throwable: Exception) {
            // Unlike the Craftgate and Masterpass closures, any other exception here surfaces its
            // own message when it has one, falling back to the fixed text.
            when (throwable) {
                is HttpException -> {
                    // 400 and 422/500 responses are turned into error resources by separate helpers
                    when (throwable.code()) {
                        400 -> scope.emit(Resource.badRequestError(throwable))
                        // Any other status, for example 404, falls through to the fixed message
                        // below.
                        422, 500 -> scope.emit(Resource.unprocessableOrServerError(throwable))
                        else -> scope.emit(Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz."))
                    }
                }
                is SocketTimeoutException -> {
                    scope.emit(Resource.error(null, throwable.message ?: "Bağlantı Hatası"))
                }
                else -> scope.emit(Resource.error(null, throwable.message ?: "Hata oluştu lütfen tekrar deneyiniz."))
            }
        }
    }
}
