/*
 * Completes a Craftgate card transaction as a suspend block that reports progress through the
 * LiveDataScope it receives. invoke emits loading, calls the transaction API service held by
 * TransactionServiceRepository with the header and path values and the request body, parses the
 * reply with the shared Gson instance and emits success. Every exception from the call or the
 * parse is mapped to one error Resource, so a run normally ends with a single outcome after
 * loading.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.example.contactlesspaymentapp.model.request.CompleteTransactionHeaderAndPathRequestModel
import com.example.contactlesspaymentapp.model.request.CompleteTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import retrofit2.HttpException
import java.net.SocketTimeoutException

/** Craftgate transaction completion: emits loading, then the parsed response or an error. */
internal class CompleteViewModelCompleteCraftgateTransactionClosure(
    private val completeTransactionHeaderAndPathRequestModel: CompleteTransactionHeaderAndPathRequestModel,
    private val completeTransactionRequestBodyModel: CompleteTransactionRequestBodyModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    /**
     * Since the class extends the suspend function type, an instance can be passed wherever a
     * suspend (LiveDataScope) -> Unit block is expected.
     */
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {

        // Loading is emitted before the network call so observers can show progress while the call
        // runs.
        scope.emit(Resource.loading())
        try {

            // The four header and path values are positional and must follow the service method's
            // parameter order; string() reads the whole body into memory and closes it.
            val jsonString = TransactionServiceRepository.transactionApiHelper.transactionApiService.completeCraftgateCreditCard(
                completeTransactionHeaderAndPathRequestModel.code,
                completeTransactionHeaderAndPathRequestModel.customerGuid,
                completeTransactionHeaderAndPathRequestModel.client,
                completeTransactionHeaderAndPathRequestModel.clientVersion,
                completeTransactionRequestBodyModel
            ).string()

            // Malformed JSON makes Gson throw, and that exception lands in the generic branch
            // below with its own message.
            val resp: CompleteTransactionResponseModel =
                IntentUtil.gson.fromJson(jsonString, CompleteTransactionResponseModel::class.java)

            scope.emit(Resource.success(resp))

        } catch (exception: Exception) {
            // SocketTimeoutException is tested before the generic branch, so a timeout with a null
            // message emits "Bağlantı Hatası" rather than the generic retry text.
            when (exception) {
                is HttpException -> {
                    when (exception.code()) {
                        // A 400 reply is handed to badRequestError together with the exception, separately
                        // from 422 and 500.
                        400 -> {
                            scope.emit(Resource.badRequestError(exception))
                        }
                        // 422 and 500 share one handler, unprocessableOrServerError; any other HTTP status gets the
                        // fixed retry message.
                        422, 500 -> {
                            scope.emit(Resource.unprocessableOrServerError(exception))
                        }
                        else -> {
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
