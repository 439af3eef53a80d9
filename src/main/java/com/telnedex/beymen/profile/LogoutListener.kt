package com.telnedex.beymen.profile

import android.content.DialogInterface

/** Positive button of the logout confirmation dialog that the profile layout opens. */
class LogoutListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.logout()
    }
}
