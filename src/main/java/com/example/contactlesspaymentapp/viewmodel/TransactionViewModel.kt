package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.example.contactlesspaymentapp.model.request.TransactionRequestBody
import com.example.contactlesspaymentapp.model.response.HTTPErrorModel
import com.example.contactlesspaymentapp.model.response.TransactionResponseModel
import com.example.contactlesspaymentapp.model.response.TransactionResponseStatusModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.Event
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import java.net.SocketTimeoutException

class TransactionViewModel : BaseViewModel() {
    /**
     * Wrapped in Event so each status is handled once, even after the observer is attached again.
     */
    val transactionStatusLiveData = MutableLiveData<Event<Resource<TransactionResponseStatusModel>>>()
    val httpErrorLiveData = MutableLiveData<Event<Resource<HTTPErrorModel>>>()

    companion object {

        fun getTransaction(
            customerGuid : String,
            clientVersion : String,
            transactionRequestBody: TransactionRequestBody
        ): LiveData<Resource<TransactionResponseModel>> {
            // The 5000 ms timeout keeps the request running through short observer gaps such as a
            // configuration change.
            return liveData(Dispatchers.IO, 5000) {
                emit(Resource.loading())
                try {
                    // The platform is always sent as "ANDROID" and the content type as
                    // "application/json"; only the customer, version and body vary.
                    val transactionResult =
                        TransactionServiceRepository.transactionApiHelper.transactionApiService
                            .createTransaction(
                                customerGuid,
                                "ANDROID",
                                clientVersion,
                                "application/json",
                                transactionRequestBody
                            )
                    // Parsing happens inside the try, so a body that fails to parse is emitted as
                    // an error instead of crashing the coroutine.
                    val response =
                        IntentUtil.gson
                            .fromJson(transactionResult.charStream(), TransactionResponseModel::class.java)
                    emit(Resource.success(response))
                } catch (httpException: Exception) {
                    val errorMessage = "Hata oluştu lütfen tekrar deneyiniz."
                    emit(
                        when (httpException) {
                            is HttpException -> {
                                // 400 is parsed as a bad request; 500 and 422 go through the
                                // shared server error handler; other codes use the exception
                                // message.
                                val errorModel: Resource<TransactionResponseModel> = when (httpException.code()) {
                                    400 -> Resource.badRequestError(httpException)
                                    500, 422 -> Resource.unprocessableOrServerError(httpException)
                                    else -> Resource.error(null, httpException.message ?: errorMessage)
                                }
                                errorModel
                            }
                            is SocketTimeoutException -> Resource.error(null, httpException.message ?: "Bağlantı Hatası")
                            else -> {
                                Resource.error(null, httpException.message ?: errorMessage)
                            }
                        }
                    )
                }
            }
        }

        // Returns LiveData of a nullable model: success carries null, and only error paths can
        // carry an HTTPErrorModel.
        fun cancelTransaction(
            transactionCode : Long,
            customerGuid : String,
            clientVersion : String,
        ): LiveData<Resource<HTTPErrorModel?>> {
            return liveData(Dispatchers.IO, 5000) {
                emit(Resource.loading())
                try {
                     // The response body is ignored; reaching the next line without an exception
                     // counts as a successful cancel.
                     TransactionServiceRepository.transactionApiHelper.transactionApiService
                        .cancelTransaction(
                            customerGuid,
                            "ANDROID",
                            clientVersion,
                            transactionCode,
                        )
                    emit(Resource.success(null))
                } catch (httpException: Exception) {
                    val errorMessage = "Hata oluştu lütfen tekrar deneyiniz."
                    emit(
                        when (httpException) {
                            is HttpException -> {
                                // Typed as nullable to match the success case, which emits null.
                                val errorModel: Resource<HTTPErrorModel?> = when (httpException.code()) {
                                    400 -> Resource.badRequestError(httpException)
                                    500, 422 -> Resource.unprocessableOrServerError(httpException)
                                    else -> Resource.error(null, httpException.message ?: errorMessage)
                                }
                                errorModel
                            }
                            is SocketTimeoutException -> Resource.error(null, httpException.message ?: "Bağlantı Hatası")
                            else -> {
                                Resource.error(null, httpException.message ?: errorMessage)
                            }
                        }
                    )
                }
            }
        }
    }
}
