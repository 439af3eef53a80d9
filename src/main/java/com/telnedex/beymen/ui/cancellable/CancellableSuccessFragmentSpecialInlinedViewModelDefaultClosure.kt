/*
 * Resolves CancellableSuccessViewModel for the given fragment through Koin each time it is
 * invoked, using the default definition.
 */
package com.telnedex.beymen.ui.cancellable

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CancellableSuccessFragmentSpecialInlinedViewModelDefaultClosure(private val owner: Fragment) :
    Function0<CancellableSuccessViewModel> {
    /**
     * Both fields stay null, so the Koin lookup runs with no qualifier and no parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null
    override fun invoke(): CancellableSuccessViewModel =
        owner.getViewModel<CancellableSuccessViewModel>(qualifier = qualifier, parameters = parameters)
}
