/*
 * Completes a GarantiPay payment as a suspend block that reports through the LiveDataScope it
 * receives. invoke emits loading, calls the GarantiPay completion endpoint with values from
 * PrepareToCompleteRequestModel and the body model, parses the reply with the shared Gson instance
 * and emits success. Exceptions are split by type and HTTP status into badRequestError,
 * unprocessableOrServerError or a plain error, in the same order as the Craftgate card completion.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.example.contactlesspaymentapp.model.request.CompleteGarantiPayRequestBodyModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import retrofit2.HttpException
import java.net.SocketTimeoutException

/** GarantiPay completion: emits loading, then the parsed response or an error. */
internal class CompleteViewModelCompleteGarantiPayToCompleteClosure(
    private val prepareToCompleteRequestModel: PrepareToCompleteRequestModel,
    private val completeGarantiPayRequestBodyModel: CompleteGarantiPayRequestBodyModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {

        scope.emit(Resource.loading())
        try {

            // Arguments are positional, so code, customerGuid, client and clientVersion must stay
            // in the service method's parameter order; string() buffers the whole body and closes
            // it.
            val jsonString = TransactionServiceRepository.transactionApiHelper.transactionApiService.completeGarantiPay(
                prepareToCompleteRequestModel.code,
                prepareToCompleteRequestModel.customerGuid,
                prepareToCompleteRequestModel.client,
                prepareToCompleteRequestModel.clientVersion,
                completeGarantiPayRequestBodyModel
            ).string()
            // A body that is not valid JSON for this model makes Gson throw, and the generic
            // branch then emits that exception's message.
            val resp: CompleteTransactionResponseModel =
                IntentUtil.gson.fromJson(jsonString, CompleteTransactionResponseModel::class.java)

            scope.emit(Resource.success(resp))

        } catch (exception: Exception) {
            when (exception) {
                is HttpException -> {
                    when (exception.code()) {
                        // Status 400 goes to badRequestError, while 422 and 500 go to unprocessableOrServerError below.
                        400 -> {
                            scope.emit(Resource.badRequestError(exception))
                        }
                        422, 500 -> {
                            scope.emit(Resource.unprocessableOrServerError(exception))
                        }
                        else -> {
                            // Any status other than 400, 422 or 500, for example 404 or 503, lands
                            // here with data left null.
                            scope.emit(Resource.error(
                                data = null,
                                message = "Hata oluştu lütfen tekrar deneyiniz.")
                            )
                        }
                    }
                }
                is SocketTimeoutException -> scope.emit(Resource.error(data = null, message = (exception.message ?: "Bağlantı Hatası")))
                else -> scope.emit(Resource.error(data = null, message = (exception.message ?: "Hata oluştu lütfen tekrar deneyiniz.")))
            }
        }
    }
}
