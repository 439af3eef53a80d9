/*
 * Supplies ProfileViewModel on demand through Koin's getViewModel for the owner fragment, with no
 * qualifier and no parameters. The instance therefore comes from the fragment's own ViewModel
 * store, and repeated calls return the same one while that store lives.
 */
package com.telnedex.beymen.profile

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProfileFragmentSpecialInlinedViewModelDefaultClosure(private val owner: Fragment) :
    () -> ProfileViewModel {
    override fun invoke(): ProfileViewModel {
        return owner.getViewModel<ProfileViewModel>(
            qualifier = qualifier,
            parameters = parameters
        )
    }



    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null
}
