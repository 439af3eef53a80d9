package com.telnedex.beymen

import android.util.Log
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback that hands a successful body to onSuccess and posts any other answer the
 * server sends as Result.Error on the live data.
 */
abstract class BaseApiResponse<T>(private val resultLiveData: MutableLiveData<Result<T>>) : Callback<T> {

    abstract fun onSuccess(call: Call<T>, response: Response<T>)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(call, response)
        } else if (body != null) {
            resultLiveData.postValue(Result.Error(body))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.e("BaseApiResponse", t.message ?: "request failed", t)
    }
}
