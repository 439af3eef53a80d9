/*
 * Exposes a mutable LiveData that holds the status of a user response, for code outside this class
 * to post and observe.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.BaseActRepository

class BaseActViewModel(baseActRepository: BaseActRepository) : BaseViewModel() {
    val userState = MutableLiveData<StatusModel<BaseResponseModel<UserModel>>>()

}
