package com.telnedex.beymen.v2.presentation.accountpage

import android.content.Context
import com.telnedex.beymen.activity.HomeActivity

/**
 * Positive button of the logout dialog: logs the user out through the view model, which then
 * returns to the home page. The context is not needed for that.
 */
internal class AccountScreenAccountScreenClosure7x1(
    private val viewModel: AccountViewModel,
    private val currentActivity: HomeActivity,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.logout(currentActivity)
    }
}
