/*
 * Builds the init-payment request as a LiveData of Resource values for the UI to observe. getInit
 * returns a new liveData block that runs on the IO dispatcher while it has an observer. The block
 * emits loading, then calls initPayment with the customer GUID, client, client version and a fixed
 * 1. It parses the body into InitResponseModel and emits it as success. Failures are mapped to
 * error resources by exception type, the same way as the prepare-to-complete flow. Unlike that
 * flow, an unmatched HTTP status keeps the exception's message.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.example.contactlesspaymentapp.model.request.InitRequestModel
import com.example.contactlesspaymentapp.model.response.InitResponseModel
import com.example.contactlesspaymentapp.repository.InitServiceRepository
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

/**
 * Keeps no state of its own, so every getInit call starts an independent request.
 */
class InitViewModel : BaseViewModel() {
    fun getInit(model: InitRequestModel): LiveData<Resource<Any?>> {
        // The block starts when the LiveData gains an observer. If it loses all observers for 5000
        // ms, the block is cancelled. Being observed again afterwards reruns it, which emits
        // loading and repeats the request.
        return liveData<Resource<Any?>>(Dispatchers.IO, 5000L) {
            emit(Resource.loading())
            try {
                // The literal 1 is sent as the fourth argument on every call.
                val body = InitServiceRepository.initApiHelper.initPayment(
                    model.customerGuid,
                    model.client,
                    model.clientVersion,
                    1
                )
                emit(
                    Resource.success(
                        body.use {
                            // Gson reads directly from the body's character stream. use then
                            // closes the body, whether parsing succeeds or throws.
                            IntentUtil.gson.fromJson(
                                it.charStream(),
                                InitResponseModel::class.java
                            )
                        }
                    )
                )


            } catch (exception: Exception) {
                // This is the fallback message when an exception's message is null.
                val defaultErrorMessage = "Hata oluştu lütfen tekrar deneyiniz."
                when (exception) {
                    is HttpException -> {
                        // Same split as the prepare-to-complete flow: 500 and 422 go to unprocessableOrServerError, 400 to
                        // badRequestError.
                        if (exception.code() == 500 || exception.code() == 422)
                            emit(Resource.unprocessableOrServerError(exception))
                        else if (exception.code() == 400)
                            emit(Resource.badRequestError(exception))
                        else {
                            // For statuses other than 500, 422 and 400, for example 404, the
                            // HttpException's own message is shown. The fixed text is used only if
                            // that message is null.
                            emit(
                                Resource.error(
                                    null,
                                    exception.message ?: defaultErrorMessage
                                )
                            )
                        }
                    }
                    is SocketTimeoutException -> {
                        // A timeout uses its own message, or the fixed connection text if there is
                        // none.
                        emit(
                            Resource.error(
                                null,
                                exception.message ?: "Bağlantı Hatası"
                            )
                        )
                    }
                    else -> {
                        // This branch handles any other failure, including Gson parse errors, with
                        // the same null fallback.
                        emit(
                            Resource.error(
                                null,
                                exception.message ?: defaultErrorMessage
                            )
                        )
                    }
                }
            }
        }
    }
}
