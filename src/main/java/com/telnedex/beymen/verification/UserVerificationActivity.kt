/*
 * Declares a verification activity bound to the user-verify layout whose view setup does nothing
 * yet.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.databinding.ActivityUserVerifyBinding

class UserVerificationActivity : BaseActivity<ActivityUserVerifyBinding>(R.layout.activity_user_verify) {

    override fun setupViews() {
    }

}
