/*
 * Stores an observed verification response on the ProfileFragment, sets customerFlag to false, and
 * shows the header and footer with a description built from that response. These stored values
 * send the OneCard branch of Closure4 down its verification path.
 */
package com.telnedex.beymen.profile

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse

internal class ProfileFragmentInitializeObserversClosure7(private val profileFragment: ProfileFragment) :
    Observer<UserCheckCustomerVerificationResponse> {
    override fun onChanged(userCheckCustomerVerificationResponse: UserCheckCustomerVerificationResponse) {
        profileFragment.run {
            customerFlag = false
            customerVerification = userCheckCustomerVerificationResponse
            binding.run {
                headerView.visibility = View.VISIBLE
                footerView.visibility = View.VISIBLE
                headerView.findViewById<TextView>(R.id.tvDesc).text =
                    buildDescription(userCheckCustomerVerificationResponse)
                // Each emission attaches a new VerificationClickListener that replaces the earlier
                // one, so only one listener is ever attached.
                headerView.findViewById<TextView>(R.id.tvVerification).setOnClickListener(
                    VerificationClickListener(profileFragment)
                )

            }

        }

    }

}
