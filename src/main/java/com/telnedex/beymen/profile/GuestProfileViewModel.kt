package com.telnedex.beymen.profile

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.utils.LiveEvent
import com.telnedex.beymen.viewmodel.BaseViewModel

/**
 * events carries action names such as Login or QrPayment. GuestProfileFragment matches them
 * exactly, so renaming one disables that tap.
 */
class GuestProfileViewModel(
    private val guestProfileRepository: GuestProfileRepository
) : BaseViewModel() {

    //event for go to another fragment or launch activity
    val events = LiveEvent<String>()
    private val orderTrackingDeeplink = MutableLiveData<OrderTrackingDeeplinkModel>()

}
