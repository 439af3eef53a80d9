package com.telnedex.beymen.useraccountupdate

import android.view.View

/**
 * Clicks of the account update form: mode 0 is the toolbar's back, mode 1 the update button,
 * which hands over to the view model's updateClicked observer.
 */
class UserAccountUpdateClickListener(
    private val fragment: UserAccountUpdateFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> fragment.navControllerLazy.value.navigateUp()
            else -> fragment.viewModel.updateClicked.value = true
        }
    }
}
