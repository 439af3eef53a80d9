/*
 * Opens the login screen from SignUpActivity when clicked.
 */
package com.telnedex.beymen.activity

import android.view.View

class SignUpActivityClosure3(private val activity: SignUpActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        NavigationHelper.openLogin(activity)
    }
}
