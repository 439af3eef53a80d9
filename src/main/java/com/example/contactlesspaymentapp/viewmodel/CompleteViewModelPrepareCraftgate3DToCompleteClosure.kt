/*
 * Runs one network call that starts a card 3D flow and reports its progress as Resource values
 * emitted on a LiveDataScope. The instance is itself a suspend function taking the scope, so a
 * caller hands it to whatever runs LiveData blocks and observes what it emits. Both request models
 * are captured at construction and read only when invoke runs.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveDataScope

import com.example.contactlesspaymentapp.model.request.CompleteCraftgateTransactionRequestBodyModel
import com.example.contactlesspaymentapp.model.request.CompleteTransactionHeaderAndPathRequestModel
import com.example.contactlesspaymentapp.model.response.Prepare3DToCompleteResponseModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource

import java.net.SocketTimeoutException

import retrofit2.HttpException

internal class CompleteViewModelPrepareCraftgate3DToCompleteClosure(
    private val completeTransactionHeaderAndPathRequestModel: CompleteTransactionHeaderAndPathRequestModel,
    private val completeTransactionRequestBodyModel: CompleteCraftgateTransactionRequestBodyModel
) : suspend (LiveDataScope<Resource<Any>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Any>>) {
        // Loading is emitted before the request so observers can react while it is pending; one
        // success or error value follows it.
        scope.emit(Resource.loading())

        try {
            val prepareToCompleteResponse = TransactionServiceRepository.transactionApiHelper.transactionApiService.initCraftgateCreditCardThreeDs(
                completeTransactionHeaderAndPathRequestModel.customerGuid,
                completeTransactionHeaderAndPathRequestModel.client,
                completeTransactionHeaderAndPathRequestModel.clientVersion,
                completeTransactionRequestBodyModel
            )

            // use closes the response body once Gson has read it, even when parsing throws; a
            // parse failure lands in the catch below and takes the generic error branch.
            scope.emit(Resource.success(prepareToCompleteResponse.use { IntentUtil.gson.fromJson(it.charStream(),
                Prepare3DToCompleteResponseModel::class.java) }))
        }
        catch (throwable: Exception) {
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
                    // The timeout's own message is preferred, with the fixed text used only when
                    // that message is null.
                    scope.emit(Resource.error(null, throwable.message ?: "Bağlantı Hatası"))
                }
                else -> scope.emit(Resource.error(null, "Hata oluştu lütfen tekrar deneyiniz."))
            }
        }
    }
}
