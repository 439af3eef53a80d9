/*
 * Creates, polls and cancels payment transactions and reports the results as Resource values.
 * Creation and cancellation are one-shot liveData builders that emit loading, then success or a
 * status-mapped error. Polling is instance state: each getTransactionStatusResponse call launches
 * a tracked job. That job posts the parsed status, waits STATUS_POLL_MILLIS, then posts the same
 * body as a TransactionResponseModel to drive the next round. cancelAllJobs is what stops that
 * loop.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.example.contactlesspaymentapp.model.request.TransactionRequestBody
import com.example.contactlesspaymentapp.model.response.HTTPErrorModel
import com.example.contactlesspaymentapp.model.response.TransactionResponseModel
import com.example.contactlesspaymentapp.model.response.TransactionResponseStatusModel
import com.example.contactlesspaymentapp.repository.TransactionServiceRepository
import com.example.contactlesspaymentapp.utils.Event
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.SocketTimeoutException

class TransactionViewModel : BaseViewModel() {
    /**
     * Receives the parsed status on every successful poll. For failures other than HttpException,
     * it receives an error carrying the exception message or the fixed fallback text.
     */
    val transactionStatusLiveData = MutableLiveData<Event<Resource<TransactionResponseStatusModel>>>()
    /**
     * Receives HTTP failures from polling. Unlike the companion methods, every status code here,
     * whether 400, 404 or 500, goes through unprocessableOrServerError.
     */
    val httpErrorLiveData = MutableLiveData<Event<Resource<HTTPErrorModel>>>()
    /**
     * Each status answer is handed back here too; BaseFragment observes it and asks again, so the
     * status is polled until cancelAllJobs runs.
     */
    val transactionLiveData = MutableLiveData<TransactionResponseModel>()
    /**
     * Holds every launched polling job, finished or not, and only shrinks when cancelAllJobs
     * clears it.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * One round takes the request time plus STATUS_POLL_MILLIS. With a 300 ms response, the next
     * round can start about 2.3 s after this one began. A cancel during the wait leaves the status
     * delivered but ends the loop.
     */
    fun getTransactionStatusResponse(customerGuid: String?, clientVersion: String, code: Long) {
        jobs += viewModelScope.launch(Dispatchers.IO) {
            try {
                // The body is read into a String once because it is parsed into two different
                // models, and a ResponseBody stream can be consumed only once.
                val body = TransactionServiceRepository.transactionApiHelper.transactionApiService
                    .getTransaction(customerGuid, "ANDROID", clientVersion, "application/json", code)
                    .string()
                // postValue is needed because this runs on an IO thread.
                transactionStatusLiveData.postValue(
                    Event(Resource.success(IntentUtil.gson.fromJson(body, TransactionResponseStatusModel::class.java)))
                )
                delay(STATUS_POLL_MILLIS)
                transactionLiveData.postValue(IntentUtil.gson.fromJson(body, TransactionResponseModel::class.java))
            } catch (exception: Exception) {
                // Rethrowing cancellation keeps cancelAllJobs from being reported as a failed
                // poll.
                if (exception is CancellationException) throw exception
                // Any failure ends the loop, since transactionLiveData is not posted on this path.
                if (exception is HttpException)
                    httpErrorLiveData.postValue(Event(Resource.unprocessableOrServerError<HTTPErrorModel>(exception)))
                else
                    transactionStatusLiveData.postValue(
                        Event(Resource.error<TransactionResponseStatusModel>(null, exception.message ?: "Hata oluştu lütfen tekrar deneyiniz."))
                    )
            }
        }
    }

    /**
     * Cancelling an already finished job has no effect, so stale entries are harmless here.
     */
    fun cancelAllJobs() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    companion object {
        private const val STATUS_POLL_MILLIS = 2000L


        /**
         * Posts a new transaction and emits loading, then the parsed TransactionResponseModel or
         * an error. Like the other builders, it keeps running five seconds after losing its last
         * observer.
         */
        fun getTransaction(
            customerGuid : String,
            clientVersion : String,
            transactionRequestBody: TransactionRequestBody
        ): LiveData<Resource<TransactionResponseModel>> {
            return liveData(Dispatchers.IO, 5000) {
                emit(Resource.loading())
                try {
                    val transactionResult =
                        TransactionServiceRepository.transactionApiHelper.transactionApiService
                            .createTransaction(
                                customerGuid,
                                "ANDROID",
                                clientVersion,
                                "application/json",
                                transactionRequestBody
                            )
                    // A body that fails to parse is caught below and reported through the generic
                    // branch.
                    val response =
                        IntentUtil.gson
                            .fromJson(transactionResult.charStream(), TransactionResponseModel::class.java)
                    emit(Resource.success(response))
                } catch (httpException: Exception) {
                    val errorMessage = "Hata oluştu lütfen tekrar deneyiniz."
                    emit(
                        when (httpException) {
                            is HttpException -> {
                                // The explicit type lets the generic Resource factories infer
                                // their payload. Codes other than 400, 422 and 500, such as 401,
                                // use the exception message.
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

        /**
         * The response body is never read, so success carries null and only the error path can
         * produce a model.
         */
        fun cancelTransaction(
            transactionCode : Long,
            customerGuid : String,
            clientVersion : String,
        ): LiveData<Resource<HTTPErrorModel?>> {
            return liveData(Dispatchers.IO, 5000) {
                emit(Resource.loading())
                try {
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
                                // HTTPErrorModel? is the payload type so that the null success and
                                // the errors fit the same LiveData.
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
