/*
 * Sends the request that prepares a credit-card 3-D Secure transaction for completion and turns
 * the outcome into Resource values on a LiveDataScope. The path code, customer GUID, client and
 * client version come from the header-and-path model, and the body model is passed unchanged.
 * invoke emits loading before the network call and then one success or error value. The success
 * payload is the JSON body parsed with the shared Gson into the prepare response model.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.example.contactlesspaymentapp.model.request.CompleteTransactionHeaderAndPathRequestModel
import com.example.contactlesspaymentapp.model.request.CompleteTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.response.Prepare3DToCompleteResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal class CompleteViewModelPrepare3DToCompleteClosure(
    private val completeTransactionHeaderAndPathRequestModel: CompleteTransactionHeaderAndPathRequestModel,
    private val completeTransactionRequestBodyModel: CompleteTransactionRequestBodyModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        scope.emit(Resource.Companion.loading())
        try {
            // Arguments are positional, so their order must follow the parameter list of
            // prepareCreditCard3dToComplete, with the code ahead of the customer GUID.
            val response = TransactionServiceRepository.transactionApiHelper.transactionApiService
                .prepareCreditCard3dToComplete(
                    completeTransactionHeaderAndPathRequestModel.code,
                    completeTransactionHeaderAndPathRequestModel.customerGuid,
                    completeTransactionHeaderAndPathRequestModel.client,
                    completeTransactionHeaderAndPathRequestModel.clientVersion,
                    completeTransactionRequestBodyModel
                ).charStream()
            scope.emit(
                Resource.Companion.success(
                    IntentUtil.gson.fromJson(
                        response,
                        Prepare3DToCompleteResponseModel::class.java
                    )
                )
            )
        } catch (exception: Exception) {
            if (exception is HttpException) {
                // Only 400, 422 and 500 get dedicated Resource factories that receive the
                // HttpException; any other status gives the fixed message and null data.
                when (exception.code()) {
                    400 -> {
                        scope.emit(Resource.badRequestError(exception))
                    }

                    422, 500 -> {
                        scope.emit(Resource.unprocessableOrServerError(exception))
                    }

                    else -> {
                        scope.emit(Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz."))
                    }
                }
            } else if (exception is SocketTimeoutException) {
                val errorMessage = exception.message ?: "Bağlantı Hatası"
                scope.emit(Resource.error(null, errorMessage))
            } else {
                // Unlike the timeout branch, every other failure, including a Gson parse error
                // from the success path, shows the fixed message and drops the exception's own
                // text.
                scope.emit(Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz."))
            }
        }
    }
}
