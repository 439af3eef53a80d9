/*
 * Observer callback for a map keyed by Boolean. A true key carries a cell phone number that is set
 * on a freshly built update model and sent through the view model. A false key carries a message
 * to show.
 */
package com.telnedex.beymen.useraccountupdate

import com.telnedex.beymen.model.RequestUpdateUserModel

internal class UserAccountUpdateFragmentInitializeObserverClosure1x5(
    private val fragment: UserAccountUpdateFragment,
    private val model: UserAccountUpdateViewModel
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // This is an unchecked cast. If both keys are present, only the true branch runs; if
        // neither is present, nothing happens.
        if ((o as Map<Boolean, String?>).containsKey(true)) {
            model.updateUserInfoService(RequestUpdateUserModel().apply {
                main = UserAccountUpdateFragment.buildUpdateUserModel(fragment).apply {
                    this.cellPhone = o[true]!!
                }
            })
        } else if (o.containsKey(false)) {
            fragment.showMessage(o[false]!!)
        }
    }
}
