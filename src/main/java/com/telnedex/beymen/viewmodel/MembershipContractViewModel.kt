/*
 * Loads the membership contract. The call posts a loading state and then fetches the contract on
 * the IO dispatcher. It posts the repository's StatusModel to the one public LiveData.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.MembershipConrtactModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.MembershipContractRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MembershipContractViewModel(private val membershipContractRepository: MembershipContractRepository) : BaseViewModel() {

    val membershipContractStatus = MutableLiveData<StatusModel<BaseResponseModel<MembershipConrtactModel>>>()

    fun getMembershipContract() {
        // Loading is posted before the launch. Each call also starts a fresh request, even if one
        // is already running.
        membershipContractStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            membershipContractStatus.postValue(membershipContractRepository.getMembershipContract())
        }
    }
}
