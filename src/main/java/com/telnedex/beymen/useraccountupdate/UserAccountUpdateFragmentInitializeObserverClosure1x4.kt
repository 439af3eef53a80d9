/*
 * Ignores the observed value, navigates to the profile destination through the fragment's lazy nav
 * controller, then hides loading.
 */
package com.telnedex.beymen.useraccountupdate

import com.telnedex.beymen.R

internal class UserAccountUpdateFragmentInitializeObserverClosure1x4(
    private val fragment: UserAccountUpdateFragment
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        fragment.navControllerLazy.value.navigate(R.id.action_userAccountUpdateFragment_to_navigation_profile)
        fragment.hideLoading()
    }
}
