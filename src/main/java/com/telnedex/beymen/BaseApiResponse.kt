package com.telnedex.beymen

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telnedex.beymen.model.responses.BaseResponseModel
import java.lang.reflect.ParameterizedType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback that hands a successful body to onSuccess and posts any other answer the
 * server sends as Result.Error on the live data: a body whose Success is false, or an error status's
 * errorBody read as the same model (null where it is none). A failed call posts Result.Error(null).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseApiResponse<T>(private val resultLiveData: MutableLiveData<Result<T>>) : Callback<T> {

    private val modelType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    abstract fun onSuccess(call: Call<T>, response: Response<T>)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null && (body as? BaseResponseModel<*>)?.isSuccess != false) {
            onSuccess(call, response)
        } else {
            val error = body ?: runCatching { Gson().fromJson<T>(response.errorBody()?.charStream(), modelType) }.getOrNull()
            resultLiveData.postValue(Result.Error(error) as Result<T>)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.e("BaseApiResponse", t.message ?: "request failed", t)
        resultLiveData.postValue(Result.Error(null) as Result<T>)
    }
}
