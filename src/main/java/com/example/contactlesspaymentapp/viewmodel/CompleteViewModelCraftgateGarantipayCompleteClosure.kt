/*
 * Wraps a single Garantipay completion call as a suspending block for a LiveData builder. It first
 * emits a loading Resource. It then calls the transaction API with four fields of the prepare
 * model and parses the raw body with the shared Gson into a completion response, which it emits as
 * success. Any exception, including a parse failure, is turned into an error Resource. The kind of
 * error is chosen first by HTTP status and then by exception type, so observers see loading
 * followed by one outcome.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope

import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource

import java.net.SocketTimeoutException

import retrofit2.HttpException

/**
 * Emits a loading state, then the parsed Garantipay completion response or an error resource.
 */
internal class CompleteViewModelCraftgateGarantipayCompleteClosure(
    private val model: PrepareToCompleteRequestModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        scope.emit(Resource.loading())
        try {
            // The fields are passed positionally, so their order must match the service method's
            // parameters.
            val response = TransactionServiceRepository.transactionApiHelper.transactionApiService.completeCraftgateGarantiPay(
                model.code,
                model.customerGuid,
                model.client,
                model.clientVersion
            )
            // string() reads the whole body into memory as text before Gson parses it, so a
            // malformed body throws here and reaches the generic branch of the catch.
            scope.emit(
                Resource.success(
                    IntentUtil.gson.fromJson(
                        response.string(),
                        CompleteTransactionResponseModel::class.java
                    )
                )
            )
        } catch (e: Exception) {
            // This shared fallback text is used both for unlisted HTTP codes and for other
            // exceptions that have no message.
            val status = "Hata oluştu lütfen tekrar deneyiniz."
            if (e is HttpException) {
                // Unlisted codes ignore the exception's own message. For example, a 404 falls to
                // else and emits only the fixed fallback text.
                when (e.code()) {
                    // For 422 and 500 the server body is parsed for the error.
                    422, 500 -> scope.emit(
                        Resource.unprocessableOrServerError(e)
                    )
                    // A 400 carries the message of the error body.
                    400 -> scope.emit(
                        Resource.badRequestError(e)
                    )
                    else -> scope.emit(
                        Resource.error(null, status)
                    )
                }
            } else if (e is SocketTimeoutException) {
                // A timeout shows its own message when present, otherwise a fixed connection-error
                // text.
                scope.emit(
                    Resource.error(
                        null, e.message
                            ?: "Bağlantı Hatası"
                    )
                )
            } else {
                // Every remaining exception, such as a JSON parse error, prefers its own message
                // over the fallback.
                scope.emit(
                    Resource.error(
                        null, e.message
                            ?: status
                    )
                )
            }
        }
    }
}
