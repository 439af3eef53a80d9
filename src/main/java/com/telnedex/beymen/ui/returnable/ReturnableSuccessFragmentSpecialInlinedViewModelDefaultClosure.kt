/*
 * Resolves ReturnableSuccessViewModel through Koin's getViewModel with no qualifier or parameters,
 * so the default definition is used, with the given fragment as the owner that scopes the
 * instance.
 */
package com.telnedex.beymen.ui.returnable

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ReturnableSuccessFragmentSpecialInlinedViewModelDefaultClosure(private val owner: Fragment) : () -> ReturnableSuccessViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null
    override fun invoke(): ReturnableSuccessViewModel =
        owner.getViewModel<ReturnableSuccessViewModel>(qualifier = qualifier, parameters = parameters)
}
