package com.telnedex.beymen.activity

import androidx.lifecycle.Observer
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel

/**
 * Keeps the user's properties fresh in client preferences, chosen by kind; kind 1 stores the
 * header info of a successful user information result, as the home screen does. Other statuses
 * are ignored.
 */
class UserPropertyObserver(private val kind: Int) : Observer<StatusModel<*>?> {

    override fun onChanged(value: StatusModel<*>?) {
        if (kind == 1 && value is OnSuccess<*>) {
            val info = (value.data as BaseResponseModel<*>?)?.result as GetAllUserInfoModel?
            info?.let { BeymenApplication.getClientPreferences().putObject("userProperty", it.headerInfo) }
        }
    }
}
