/*
 * Reflects the loading state of a verification request on the ProfileFragment. OnLoading shows the
 * loader, while OnSuccess and OnError hide it before acting. Success only stores the result in
 * customerVerification and leaves the header and footer untouched.
 */
package com.telnedex.beymen.profile

import androidx.lifecycle.Observer
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse

internal class ProfileFragmentInitializeObserversClosure8(private val profileFragment: ProfileFragment) :
    Observer<StatusModel<BaseResponseModel<UserCheckCustomerVerificationResponse>>> {
    override fun onChanged(status: StatusModel<BaseResponseModel<UserCheckCustomerVerificationResponse>>) {
        when (status) {
            is OnLoading -> {

                profileFragment.showLoading()
            }

            is OnSuccess -> {

                profileFragment.hideLoading()
                profileFragment.customerVerification = status.data!!.result
            }

            is OnError -> {

                profileFragment.hideLoading()
                // A null msg falls back to errorMessageLazy.value, so the user always sees some
                // message.
                profileFragment.showMessage(status.msg ?: profileFragment.errorMessageLazy.value)

            }

        }
    }

}
