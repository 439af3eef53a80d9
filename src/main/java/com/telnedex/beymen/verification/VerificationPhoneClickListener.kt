/*
 * Button handler for the phone verification screen; it reads the activity's binding and view model
 * directly, so both must be initialized before any click arrives.
 */
package com.telnedex.beymen.verification

import android.view.View
import android.widget.Toast
import com.telnedex.beymen.R

// mode 0 submits the entered phone number, any other mode navigates back
class VerificationPhoneClickListener(private val activity: VerificationPhoneActivity, private val mode: Int):View.OnClickListener{
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Null, empty or whitespace-only text shows a toast and skips the update call.
                if(activity.binding.etPhone.text.isNullOrBlank())
                    Toast.makeText(activity,activity.getString(R.string.requiredPhone), Toast.LENGTH_SHORT).show()
                else
                    activity.viewModel.updateCustomerMobilePhone(activity.binding.etPhone.text.toString())
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
