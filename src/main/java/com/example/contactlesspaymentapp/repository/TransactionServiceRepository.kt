/*
 * Polls a transaction's status through TransactionApiHelper on the IO dispatcher and pushes each
 * parsed result or HTTP error into LiveData supplied by the caller. Each getTransactionStatusEvent
 * call builds a fresh SupervisorJob and scope, records the job in the shared jobs list, and loops
 * until that job is cancelled. cancelAllJobs cancels every recorded job. The poll loop calls it
 * itself after any HTTP error, so one failing response stops all running polls.
 */
package com.example.contactlesspaymentapp.repository

import androidx.lifecycle.MutableLiveData
import com.example.contactlesspaymentapp.model.response.HTTPErrorModel
import com.example.contactlesspaymentapp.model.response.TransactionResponseStatusModel
import com.example.contactlesspaymentapp.repository.api.RetrofitBuilder
import com.example.contactlesspaymentapp.repository.api.apihelper.TransactionApiHelper
import com.example.contactlesspaymentapp.utils.Event
import com.example.contactlesspaymentapp.utils.IntentUtil
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.getErrorMessage
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.SocketTimeoutException

object TransactionServiceRepository : BaseRepository() {
    val transactionApiHelper: TransactionApiHelper =
        TransactionApiHelper(RetrofitBuilder.transactionApiService)

    /**
     * Every job started by getTransactionStatusEvent is recorded here so cancelAllJobs can stop
     * them all. Access is guarded by synchronized(jobs) because the IO threads running the loop
     * also call cancelAllJobs.
     */
    val jobs: MutableList<CompletableJob> = ArrayList()
    /**
     * Both job and scope are overwritten by each call, so they only point at the most recently
     * started poll.
     */
    var job: CompletableJob? = null
    var scope: CoroutineScope? = null


    /**
     * Starts a poll and returns at once. Calling it twice gives two independent loops, each
     * posting to its own pair of LiveData, until an HTTP error or cancelAllJobs stops both.
     */
    fun getTransactionStatusEvent(
        customerGuid: String,
        clientVersion: String,
        code: Long,
        transactionRefreshLiveData: MutableLiveData<Event<Resource<TransactionResponseStatusModel?>?>>,
        httpErrorRefreshLiveData: MutableLiveData<Event<Resource<HTTPErrorModel?>?>>,
    ) {
        // This catch only sees failures while building the scope and launching. Exceptions thrown
        // later inside the coroutines never reach it, because launch returns immediately.
        try {
            job = SupervisorJob()
            scope = CoroutineScope(Dispatchers.IO + job!!)
            synchronized(jobs) {
                jobs.add(job!!)
            }
            scope?.launch {
                val deferredResponse = async {
                    // Polls the transaction status every 3 seconds until the scope is cancelled.
                    while (isActive) {
                        // The wait comes first, so the first request goes out 3000 ms after the
                        // call. delay also throws on cancellation, which leaves the loop.
                        delay(3000)
                        Resource.loading()
                        try {
                            val response = transactionApiHelper.getTransaction(
                                customerGuid,"ANDROID", clientVersion,"application/json",code)
                            // postValue is used because this runs on an IO thread. Gson reads the
                            // body stream straight into TransactionResponseStatusModel.
                            transactionRefreshLiveData.postValue(Event(
                                Resource.success(
                                    IntentUtil.gson.fromJson(
                                        response.charStream(),
                                        TransactionResponseStatusModel::class.java
                                    )
                                )
                            ))
                        } catch (e: Exception) {
                            // A CancellationException thrown inside the try lands in the else
                            // branch below, and the isActive check then ends the loop.
                            when (e) {
                                is HttpException -> {
                                    // Every HTTP error reaches an observer through
                                    // httpErrorRefreshLiveData; 400 and other codes post a default
                                    // HTTPErrorModel.
                                    when (e.code()) {
                                        400 -> {
                                            val errorMessage = getErrorMessage(e)
                                            httpErrorRefreshLiveData.postValue(
                                                Event(Resource.error(HTTPErrorModel(), errorMessage))
                                            )
                                        }
                                        422, 500 -> {
                                            // For 422 and 500 the server's error body is parsed
                                            // into HTTPErrorModel. With no body, a default model
                                            // is posted instead.
                                            val errorBody = e.response()?.errorBody()
                                            val errorModel: HTTPErrorModel? = if (errorBody != null) {
                                                IntentUtil.gson.fromJson(
                                                    errorBody.string(),
                                                    HTTPErrorModel::class.java
                                                )
                                            } else {
                                                HTTPErrorModel()
                                            }
                                            httpErrorRefreshLiveData.postValue(
                                                Event(
                                                    Resource.error(
                                                        errorModel, "Hata oluştu lütfen tekrar deneyiniz."
                                                    )
                                                )
                                            )
                                        }
                                        else -> {
                                            // Other codes use the exception's message, falling
                                            // back to the fixed text when it is null.
                                            httpErrorRefreshLiveData.postValue(
                                                Event(
                                                    Resource.error(
                                                        HTTPErrorModel(),
                                                        e.message ?: "Hata oluştu lütfen tekrar deneyiniz."
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    // Cancels every registered job, this one included, so after
                                    // any HTTP error no poll keeps running and isActive is false
                                    // at the next check.
                                    cancelAllJobs()
                                }
                                is SocketTimeoutException -> {
                                    // Timeouts and other exceptions post nothing to either
                                    // LiveData and cancel no job, so the loop simply retries after
                                    // the next delay.
                                    val errorMessage = e.message ?: "Bağlantı Hatası"
                                    Resource.error(null, errorMessage)
                                }
                                else -> {
                                    val errorMessage = e.message
                                        ?: "Hata oluştu lütfen tekrar deneyiniz."
                                    Resource.error(null, errorMessage)
                                }
                            }
                        }
                    }
                }
                // Keeps the outer launch active until the polling loop ends.
                deferredResponse.await()
            }
        } catch (abortError: Throwable) {

        }
    }

    /**
     * Cancelled jobs are removed from the list once cancelled.
     */
    fun cancelAllJobs() {
        // Holding the lock stops a new job from being added mid-iteration. Cancelling a
        // SupervisorJob also cancels its child launch and async coroutines, which ends their
        // loops.
        synchronized(jobs) {
            jobs.forEach {
                it.cancel()
            }
            jobs.clear()
        }
    }
}
