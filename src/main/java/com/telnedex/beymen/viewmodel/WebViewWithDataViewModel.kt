/*
 * Loads web view content through two independent requests. Each request has its own LiveData that
 * goes from OnLoading to the repository's StatusModel.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.ContentModel
import com.telnedex.beymen.model.responses.BaseContentResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.WebViewWithDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewWithDataViewModel(val repository: WebViewWithDataRepository) : BaseViewModel() {

    val contentDetails = MutableLiveData<StatusModel<BaseContentResponseModel<ContentModel>>>()
    val preOwnedStatus = MutableLiveData<StatusModel<BaseResponseModel<ContentModel>>>()

    /**
     * The url must be non-null when the request runs. It is asserted with !! inside the IO
     * coroutine, after OnLoading has already been posted.
     */
    fun getContentDetails(url: String?) {
        contentDetails.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            contentDetails.postValue(
                repository.getContentDetails(
                    url!!
                )
            )
        }
    }

    /**
     * Follows the same flow as getContentDetails but takes a non-null url and posts to
     * preOwnedStatus. The two requests can run at the same time without affecting each other.
     */
    fun getPreOwnedStatus(url: String) {
        preOwnedStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            preOwnedStatus.postValue(
                repository.getPreOwnedStatus(
                    url
                )
            )
        }
    }
}
