/*
 * Hides the profile header and footer views whenever a verification response is observed. The
 * response's contents are never read, only its arrival matters, and the fragment's fields are left
 * as they were.
 */
package com.telnedex.beymen.profile

import android.view.View
import androidx.lifecycle.Observer
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse

internal class ProfileFragmentInitializeObserversClosure5(private val profileFragment: ProfileFragment) : Observer<UserCheckCustomerVerificationResponse> {
    override fun onChanged(userCheckCustomerVerificationResponse: UserCheckCustomerVerificationResponse) {
        profileFragment.binding.run {

            headerView.visibility = View.GONE
            footerView.visibility = View.GONE
        }

    }

}
