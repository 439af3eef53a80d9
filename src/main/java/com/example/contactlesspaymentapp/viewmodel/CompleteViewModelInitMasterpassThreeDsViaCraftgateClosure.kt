/*
 * Runs one request that starts a 3-D Secure step through the transaction API and reports its
 * progress as Resource values on a LiveDataScope. The class is itself a suspend function over that
 * scope, and invoke emits loading first, then one success or error value. Header values come from
 * the prepare model, and the request body is the second constructor model, passed as is.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope
import com.example.contactlesspaymentapp.model.request.CompleteCraftgateMasterpassRequestModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.InitMasterpassThreeDsViaCraftgateResponse
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal class CompleteViewModelInitMasterpassThreeDsViaCraftgateClosure(
    private val prepareToCompleteRequestModel: PrepareToCompleteRequestModel,
    private val completeMasterpassRequestBodyModel: CompleteCraftgateMasterpassRequestModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {

    /**
     * Holds no state besides the two constructor models, so each call repeats the whole request,
     * and calling it twice on one scope emits a second loading value.
     */
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        scope.emit(Resource.Companion.loading())
        try {
            // The body is read as a character stream and parsed by the shared Gson into the
            // response class; malformed JSON throws inside the try and ends in the last error
            // branch below.
            val response =
                TransactionServiceRepository.transactionApiHelper.transactionApiService.initCraftgateMasterpassThreeDs(
                    prepareToCompleteRequestModel.customerGuid,
                    prepareToCompleteRequestModel.client,
                    prepareToCompleteRequestModel.clientVersion,
                    completeMasterpassRequestBodyModel
                ).charStream()
            scope.emit(
                Resource.Companion.success(
                    IntentUtil.gson.fromJson(
                        response,
                        InitMasterpassThreeDsViaCraftgateResponse::class.java
                    )
                )
            )
        } catch (exception: Exception) {
            if (exception is HttpException) {
                // Each status maps to one Resource kind: 400 gives badRequestError, 422 and 500
                // share one factory that gets the exception itself, and a 404 or 503 falls to the
                // fixed message with null data.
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
                // Timeouts keep the exception's own message and use the connection message only
                // when that message is null.
                val errorMessage = exception.message ?: "Bağlantı Hatası"
                scope.emit(Resource.error(null, errorMessage))
            } else {
                val errorMessage = exception.message ?: "Hata oluştu lütfen tekrar deneyiniz."
                scope.emit(Resource.error(null, errorMessage))
            }
        }
    }
}
